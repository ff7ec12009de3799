/*
 * Turns a JSON-serialized filter condition into a readable, localized sentence describing its
 * rows. translateJsonString deserializes the condition, loads the entity metadata and passes both
 * to convertFilterCondition. That method walks the rows in order: each plain row's text comes from
 * a FilterBuilder run on a one-row condition, while each formula row's text is built from its
 * formula words. Rows are joined by localized "and"/"or" words and keep their own brackets.
 * Formula rows are rewritten in place (field name, compare type, value), so the caller's condition
 * is changed by the conversion.
 */
package kd.mmc.mrp.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.user.UserService;

public class FilterConditionUtil {

    /**
     * json字符串转换为过滤条件描述
     */
    public static String translateJsonString(String filters, String entityNumber) {
        if (StringUtils.isBlank(filters) || StringUtils.isBlank(entityNumber)) {
            // 参数为空
            return null;
        }
        FilterCondition filterCondition = SerializationUtils.fromJsonString(filters, FilterCondition.class);
        MainEntityType mainType = MetadataServiceHelper.getDataEntityType(entityNumber);

        // Conversion must run before the builder below, since it strips the "_mmc_formula" suffix
        // and the formula value from those rows, and the builder then sees the rewritten
        // condition.
        String filterStr = convertFilterCondition(filterCondition, mainType);

        FilterBuilder fb = new FilterBuilder(mainType, filterCondition, false);
        UserService userService = new UserService();
        fb.setUserService(userService);
        fb.buildFilter(false);
        return filterStr;
    }

    /**
     * 转换过滤条件
     */
    public static String convertFilterCondition(FilterCondition filterCondition, MainEntityType mainType) {
        List<SimpleFilterRow> simpleFilterRows = filterCondition.getFilterRow();
        Iterator<SimpleFilterRow> simpleFilterRowIterator = simpleFilterRows.iterator();
        StringBuilder filterStr = new StringBuilder();

        List<SimpleFilterRow> singleRow = new ArrayList<>(16);
        FilterCondition singleRowCondition = new FilterCondition();

        // The counter is 1-based and compared with size to spot the last row, which gets no
        // trailing logic word.
        int row = 1;
        int size = simpleFilterRows.size();
        while (simpleFilterRowIterator.hasNext()) {
            SimpleFilterRow simpleFilterRow = simpleFilterRowIterator.next();

            String leftBracket = simpleFilterRow.getLeftBracket();
            String rightBracket = simpleFilterRow.getRightBracket();
            // Brackets are cleared so the per-row FilterBuilder does not emit them; they are
            // appended by hand around the row text and restored at the end of the iteration.
            simpleFilterRow.setLeftBracket("");
            simpleFilterRow.setRightBracket("");

            String logicDesc;
            // A row's logic word is written after that row's text, so it joins the row to the next
            // one; "1" means or, and any other value, including null, means and.
            String logic = simpleFilterRow.getLogic();
            // 且：0 ; 或： 1
            if ("1".equals(logic)) {
                logicDesc = ResManager.loadKDString(" 或者", "ResourceRigisterConfigEdit_14", "mpscmm-msplan-formplugin");
            } else {
                logicDesc = ResManager.loadKDString(" 并且", "ResourceRigisterConfigEdit_15", "mpscmm-msplan-formplugin");
            }
            String fieldName = simpleFilterRow.getFieldName();
            List<FilterValue> filterValues = simpleFilterRow.getValue();

            UserService userService = new UserService();

            // A suffixed field with a null or empty value list is not treated as a formula and
            // goes to the plain branch with its suffixed name.
            if (fieldName.endsWith("_mmc_formula") && filterValues != null && !filterValues.isEmpty()) {
                // 获取公式内容
                String value =
                    filterValues.get(0).getValue() == null ? "" : (String)filterValues.get(0).getValue();
                fieldName = fieldName.replaceAll("_mmc_formula", "");
                if (value.contains("@this")) {
                    // Only the quoted "@this" token is replaced; for example, field
                    // qty_mmc_formula with value "@this" > 10 (with @this in quotes) becomes qty >
                    // 10, while an unquoted @this is left as is.
                    value = value.replaceAll("\"@this\"", fieldName);
                }
                // Runs of whitespace, including line breaks, collapse to single spaces so the
                // split below yields one entry per word.
                value = value.replaceAll("\\s+", " ");

                // The value now reads as the field, the localized "formula" label, then the
                // formula, for example qty, the label, then qty > 10.
                value =
                    fieldName.concat(" ").concat(ResManager.loadKDString("计算公式", "ResourceRigisterConfigEdit_16",
                        "mpscmm-msplan-formplugin")).concat(" ").concat(value);

                filterStr.append(leftBracket);

                if (value.length() > 0) {
                    // 属性之前添加空格。多表达式之间添加空格
                    String[] words = value.split(" ");
                    for (String word : words) {

                        // Each word that names an entity property is shown by its display name,
                        // and anything else, such as ">" or "10", is copied unchanged.
                        DynamicProperty dynamicProperty = mainType.getProperty(word);
                        // 如果属性存在，将属性名（多语言）添加到sb，否则直接将字符串添加
                        if (dynamicProperty != null && dynamicProperty.getDisplayName() != null) {
                            String displayName = dynamicProperty.getDisplayName().toString();
                            filterStr.append(displayName).append(' ');
                        } else {
                            filterStr.append(word).append(' ');
                        }
                    }
                }

                if (size == row) {
                    filterStr.append(rightBracket).append(' ');
                } else {
                    filterStr.append(rightBracket).append(logicDesc).append(' ');
                }

                // After its text is built, the row is rewritten in the caller's condition: compare
                // type "37", the bare field name and an empty value list.
                simpleFilterRow.setCompareType("37");
                simpleFilterRow.setFieldName(fieldName);
                simpleFilterRow.setValue(new ArrayList<>(0));
            } else {
                // singleRow and singleRowCondition are reused across iterations: the row is added,
                // the builder is run, then the list is cleared, so each builder sees exactly one
                // row.
                singleRow.add(simpleFilterRow);
                singleRowCondition.setFilterRow(singleRow);
                FilterBuilder fb = new FilterBuilder(mainType, singleRowCondition, false);

                fb.setUserService(userService);
                fb.buildFilter(false);
                singleRow.clear();

                if (size == row) {
                    filterStr.append(leftBracket).append(fb.getFilterString().trim()).append(rightBracket)
                        .append(' ');
                } else {
                    filterStr.append(leftBracket).append(fb.getFilterString().trim()).append(rightBracket)
                        .append(logicDesc).append(' ');
                }
            }

            simpleFilterRow.setLeftBracket(leftBracket);
            simpleFilterRow.setRightBracket(rightBracket);
            row++;
        }
        // Every row adds a trailing space, so a non-empty result ends with one; for example, rows
        // A with logic "0" and B give "A", the localized " and" word, a space, then "B" and a
        // space. No rows give an empty string.
        return filterStr.toString();
    }

}
