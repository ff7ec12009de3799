/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.service.TimeService;
import kd.bos.servicehelper.user.UserService;

/** 由条件行得出 QFilter 与可读文本：括号成组，且先于或；比较符即行的 compareType */
public class FilterBuilder {
    private final MainEntityType type;
    private final FilterCondition condition;
    private QFilter qFilter;
    private String filterString;
    private List<Object> tokens;
    private int pos;

    public FilterBuilder(MainEntityType type, FilterCondition condition) {
        this.type = type;
        this.condition = condition;
    }

    public FilterBuilder(MainEntityType type, FilterCondition condition, boolean flag) {
        this(type, condition);
    }

    public void setTimeService(TimeService timeService) {
    }

    public void setUserService(UserService userService) {
    }

    public void buildFilter(boolean flag) {
        List<SimpleFilterRow> rows = condition.getFilterRow();
        tokens = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            SimpleFilterRow r = rows.get(i);
            String lb = r.getLeftBracket() == null ? "" : r.getLeftBracket().trim();
            String rb = r.getRightBracket() == null ? "" : r.getRightBracket().trim();
            List<Object> values = new ArrayList<>();
            if (r.getValue() != null) {
                r.getValue().forEach(v -> values.add(v.getValue()));
            }
            // The compare type is used unchanged as the operator here, whereas the platform's
            // condition rows carry compare-type codes that its builder maps to operators.
            String op = r.getCompareType();
            Object value = "in".equals(op) || "not in".equals(op) ? values : values.isEmpty() ? null : values.get(0);
            lb.chars().forEach(c -> tokens.add("("));
            tokens.add(new QFilter(r.getFieldName(), op, value));
            rb.chars().forEach(c -> tokens.add(")"));
            DynamicProperty p = type.getProperty(r.getFieldName());
            String name = p != null && p.getDisplayName() != null ? p.getDisplayName().toString() : r.getFieldName();
            text.append(lb).append(name).append(' ').append(op).append(' ');
            text.append(values.stream().map(String::valueOf).collect(Collectors.joining(", ")));
            text.append(rb);
            if (i < rows.size() - 1) {
                String logic = "1".equals(r.getLogic()) ? "or" : "and";
                tokens.add(logic);
                text.append(' ').append(logic.toUpperCase()).append(' ');
            }
        }
        pos = 0;
        qFilter = rows.isEmpty() ? null : or();
        filterString = text.toString();
    }

    public QFilter getQFilter() {
        return qFilter;
    }

    public String getFilterString() {
        return filterString;
    }

    private QFilter or() {
        QFilter f = and();
        while (pos < tokens.size() && "or".equals(tokens.get(pos))) {
            pos++;
            f = f.or(and());
        }
        return f;
    }

    private QFilter and() {
        QFilter f = primary();
        while (pos < tokens.size() && "and".equals(tokens.get(pos))) {
            pos++;
            f = f.and(primary());
        }
        return f;
    }

    private QFilter primary() {
        Object t = tokens.get(pos++);
        if ("(".equals(t)) {
            QFilter f = or();
            pos++; // ")"
            return f;
        }
        return (QFilter) t;
    }
}
