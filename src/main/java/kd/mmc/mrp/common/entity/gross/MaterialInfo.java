/*
 * Groups a material id, configured code and auxiliary property into one value key; equals and
 * hashCode both use all three fields, any of which may be null, so instances work as HashMap or
 * HashSet keys.
 */
package kd.mmc.mrp.common.entity.gross;

import java.util.Objects;

public class MaterialInfo {
  Long materialId;
  Long configuredcode;
  Long auxproperty;

  public MaterialInfo(Long materialId,
      Long configuredcode, Long auxproperty) {
    this.materialId = materialId;
    this.configuredcode = configuredcode;
    this.auxproperty = auxproperty;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check makes a subclass instance unequal to a MaterialInfo even when all
    // three values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MaterialInfo materialInfo = (MaterialInfo) o;
    return Objects.equals(materialId, materialInfo.materialId) && Objects
        .equals(configuredcode, materialInfo.configuredcode) && Objects
        .equals(auxproperty, materialInfo.auxproperty);
  }

  public Long getMaterialId() {
    return materialId;
  }

  public Long getConfiguredcode() {
    return configuredcode;
  }

  public Long getAuxproperty() {
    return auxproperty;
  }

  @Override
  public int hashCode() {
    return Objects.hash(materialId, configuredcode, auxproperty);
  }
}
