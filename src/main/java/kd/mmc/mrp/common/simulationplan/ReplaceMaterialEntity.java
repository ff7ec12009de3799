/*
 * Groups three collections keyed by String: a set, a map to BigDecimal and a map to String. The
 * constructor starts all three empty, so a new instance never returns null from its getters.
 */
package kd.mmc.mrp.common.simulationplan;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReplaceMaterialEntity {

    private Set<String> replacecSet;
    private Map<String, BigDecimal> replaceMap;
    private Map<String, String> replaceTypeMap;
    
    public ReplaceMaterialEntity() {
        replacecSet = new HashSet<>();
        replaceMap = new HashMap<>();
        replaceTypeMap = new HashMap<>();
    }

    /**
     * Getters hand back the live collections, so callers fill them in place; the setters replace
     * them outright.
     */
    public Set<String> getReplacecSet() {
        return replacecSet;
    }

    public void setReplacecSet(Set<String> replacecSet) {
        this.replacecSet = replacecSet;
    }

    public Map<String, BigDecimal> getReplaceMap() {
        return replaceMap;
    }

    public void setReplaceMap(Map<String, BigDecimal> replaceMap) {
        this.replaceMap = replaceMap;
    }

    public Map<String, String> getReplaceTypeMap() {
        return replaceTypeMap;
    }

    public void setReplaceTypeMap(Map<String, String> replaceTypeMap) {
        this.replaceTypeMap = replaceTypeMap;
    }

}
