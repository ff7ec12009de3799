/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.algo;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

/**
 * 数据集表达式：解析（递归下降）后按行求值。
 * 支持数字、'文本'、true/false/null、带点的字段名、= == != <> < <= > >=、and or not、
 * [not] in (...)、is [not] null、+ - * /、括号、cast(x as 类型)、case when ... then ... [else ...] end。
 * 空值规则：x = null 在 x 为空时成立；!= 与 not in 在 x 为空时成立；大小比较遇空不成立。
 */
final class Expr {
    final Function<Object[], Object> fn;
    /** 结果类型；null 表示未定（null 常量） */
    final DataType type;
    /** 作为选择列时的列名 */
    String name;

    private Expr(Function<Object[], Object> fn, DataType type, String name) {
        this.fn = fn;
        this.type = type;
        this.name = name;
    }

    Object eval(Object[] row) {
        return fn.apply(row);
    }

    static Expr field(RowMeta meta, int i) {
        return new Expr(r -> r[i], meta.type(i), meta.name(i));
    }

    static Expr parse(String text, RowMeta meta) {
        Parser p = new Parser(text, meta);
        Expr e = p.or();
        p.end();
        return e;
    }

    /** 选择列表：expr [[as] 别名], ... */
    static List<Expr> parseSelect(String text, RowMeta meta) {
        Parser p = new Parser(text, meta);
        List<Expr> items = new ArrayList<>();
        do {
            int start = p.pos;
            Expr e = p.or();
            String text0 = p.text(start);
            if (p.accept("as") || p.pos < p.toks.size() && p.isIdent(p.peek())) {
                e = new Expr(e.fn, e.type, p.next());
            } else if (e.name == null) {
                e = new Expr(e.fn, e.type, text0);
            }
            items.add(e);
        } while (p.accept(","));
        p.end();
        return items;
    }

    static boolean truth(Object v) {
        return Boolean.TRUE.equals(v);
    }

    static boolean eq(Object x, Object y) {
        if (x == null || y == null) {
            return x == y;
        }
        return compare(x, y) == 0;
    }

    /** 比较：数字（含数字文本、布尔）按值，日期按时间，其余按文本 */
    static int compare(Object x, Object y) {
        if (x instanceof Boolean && y instanceof Boolean) {
            return Boolean.compare((Boolean) x, (Boolean) y);
        }
        if (x instanceof Number || y instanceof Number || x instanceof Boolean || y instanceof Boolean) {
            BigDecimal a = numOrNull(x);
            BigDecimal b = numOrNull(y);
            if (a != null && b != null) {
                return a.compareTo(b);
            }
        }
        if (x instanceof Date && y instanceof Date) {
            return ((Date) x).compareTo((Date) y);
        }
        return x.toString().compareTo(y.toString());
    }

    private static BigDecimal numOrNull(Object v) {
        try {
            return v instanceof Date ? null : DataType.num(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 连接、分组用的键：数字按值（与同值的文本相等），日期按时间 */
    static Object key(Object v) {
        if (v instanceof Number) {
            BigDecimal d = DataType.num(v);
            return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
        }
        return v instanceof Date ? (Object) ((Date) v).getTime() : v;
    }

    private static int rank(DataType t) {
        return t == null ? 0 : t == DataType.IntegerType ? 1 : t == DataType.LongType ? 2 : 3;
    }

    /** 两个结果类型合成一个：数字取宽者，不同则为 AnyType */
    static DataType unify(DataType a, DataType b) {
        if (a == null || a == b) {
            return b;
        }
        if (b == null) {
            return a;
        }
        boolean na = a == DataType.IntegerType || a == DataType.LongType || a == DataType.BigDecimalType;
        boolean nb = b == DataType.IntegerType || b == DataType.LongType || b == DataType.BigDecimalType;
        return na && nb ? (rank(a) > rank(b) ? a : b) : DataType.AnyType;
    }

    private static final class Parser {
        final String src;
        final RowMeta meta;
        final List<String> toks = new ArrayList<>();
        final List<int[]> spans = new ArrayList<>();
        int pos;

        Parser(String src, RowMeta meta) {
            this.src = src;
            this.meta = meta;
            int n = src.length();
            for (int i = 0; i < n; ) {
                char c = src.charAt(i);
                int j = i + 1;
                if (Character.isWhitespace(c)) {
                    i++;
                    continue;
                }
                if (c == '\'') {
                    StringBuilder sb = new StringBuilder("'");
                    while (true) {
                        if (j >= n) {
                            throw error("unclosed string");
                        }
                        char d = src.charAt(j++);
                        if (d != '\'') {
                            sb.append(d);
                        } else if (j < n && src.charAt(j) == '\'') {
                            sb.append('\'');
                            j++;
                        } else {
                            break;
                        }
                    }
                    add(sb.toString(), i, j);
                } else if (Character.isLetterOrDigit(c) || c == '_') {
                    while (j < n && (Character.isLetterOrDigit(src.charAt(j)) || "_.".indexOf(src.charAt(j)) >= 0)) {
                        j++;
                    }
                    add(src.substring(i, j), i, j);
                } else {
                    String two = src.substring(i, Math.min(n, i + 2));
                    if (two.equals("==") || two.equals("!=") || two.equals("<>") || two.equals("<=") || two.equals(">=")) {
                        j = i + 2;
                    }
                    add(src.substring(i, j), i, j);
                }
                i = j;
            }
        }

        private void add(String tok, int from, int to) {
            toks.add(tok);
            spans.add(new int[]{from, to});
        }

        IllegalArgumentException error(String msg) {
            return new IllegalArgumentException(msg + " in expression: " + src);
        }

        String peek() {
            return pos < toks.size() ? toks.get(pos) : "";
        }

        String next() {
            if (pos >= toks.size()) {
                throw error("unexpected end");
            }
            return toks.get(pos++);
        }

        boolean accept(String kw) {
            if (peek().equalsIgnoreCase(kw)) {
                pos++;
                return true;
            }
            return false;
        }

        void expect(String kw) {
            if (!accept(kw)) {
                throw error("'" + kw + "' expected at '" + peek() + "'");
            }
        }

        void end() {
            if (pos < toks.size()) {
                throw error("unexpected '" + peek() + "'");
            }
        }

        boolean isIdent(String t) {
            return !t.isEmpty() && (Character.isLetter(t.charAt(0)) || t.charAt(0) == '_');
        }

        String text(int start) {
            return src.substring(spans.get(start)[0], spans.get(pos - 1)[1]).trim();
        }

        private static Expr bool(Function<Object[], Boolean> f) {
            return new Expr(f::apply, DataType.BooleanType, null);
        }

        Expr or() {
            Expr l = and();
            while (accept("or")) {
                Expr a = l, b = and();
                l = bool(r -> truth(a.eval(r)) || truth(b.eval(r)));
            }
            return l;
        }

        Expr and() {
            Expr l = not();
            while (accept("and")) {
                Expr a = l, b = not();
                l = bool(r -> truth(a.eval(r)) && truth(b.eval(r)));
            }
            return l;
        }

        Expr not() {
            if (accept("not")) {
                Expr a = not();
                return bool(r -> !truth(a.eval(r)));
            }
            return cmp();
        }

        Expr cmp() {
            Expr a = add();
            if (accept("is")) {
                boolean neg = accept("not");
                expect("null");
                return bool(r -> (a.eval(r) == null) != neg);
            }
            boolean neg = accept("not");
            if (accept("in")) {
                expect("(");
                List<Expr> list = new ArrayList<>();
                do {
                    list.add(add());
                } while (accept(","));
                expect(")");
                return bool(r -> {
                    Object v = a.eval(r);
                    boolean in = v != null && list.stream().anyMatch(e -> eq(v, e.eval(r)));
                    return in != neg;
                });
            }
            if (neg) {
                throw error("'in' expected after 'not'");
            }
            String op = peek();
            switch (op) {
                case "=": case "==": case "!=": case "<>": case "<": case "<=": case ">": case ">=":
                    pos++;
                    break;
                default:
                    return a;
            }
            Expr b = add();
            return bool(r -> {
                Object x = a.eval(r), y = b.eval(r);
                switch (op) {
                    case "=": case "==":
                        return eq(x, y);
                    case "!=": case "<>":
                        return !eq(x, y);
                    default:
                        if (x == null || y == null) {
                            return false;
                        }
                        int c = compare(x, y);
                        return op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
                }
            });
        }

        Expr add() {
            Expr l = mul();
            while (peek().equals("+") || peek().equals("-")) {
                l = arith(next(), l, mul());
            }
            return l;
        }

        Expr mul() {
            Expr l = unary();
            while (peek().equals("*") || peek().equals("/")) {
                l = arith(next(), l, unary());
            }
            return l;
        }

        Expr unary() {
            if (accept("-")) {
                Expr a = unary();
                return arith("-", new Expr(r -> 0, DataType.IntegerType, null), a);
            }
            return primary();
        }

        /** 算术：空值得空；结果类型取宽者（除法为 BigDecimal） */
        static Expr arith(String op, Expr a, Expr b) {
            int k = Math.max(rank(a.type), rank(b.type));
            DataType t = op.equals("/") || k == 3 ? DataType.BigDecimalType : k == 2 ? DataType.LongType : DataType.IntegerType;
            return new Expr(r -> {
                Object x = a.eval(r), y = b.eval(r);
                if (x == null || y == null) {
                    return null;
                }
                BigDecimal u = DataType.num(x), v = DataType.num(y);
                switch (op) {
                    case "+":
                        return t.convert(u.add(v));
                    case "-":
                        return t.convert(u.subtract(v));
                    case "*":
                        return t.convert(u.multiply(v));
                    default:
                        return v.signum() == 0 ? null : u.divide(v, MathContext.DECIMAL64);
                }
            }, t, null);
        }

        Expr primary() {
            String t = next();
            if (t.startsWith("'")) {
                String s = t.substring(1);
                return new Expr(r -> s, DataType.StringType, null);
            }
            if (Character.isDigit(t.charAt(0))) {
                BigDecimal d = new BigDecimal(t);
                if (t.contains(".")) {
                    return new Expr(r -> d, DataType.BigDecimalType, null);
                }
                boolean small = d.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) <= 0;
                Object v = small ? (Object) d.intValue() : (Object) d.longValue();
                return new Expr(r -> v, small ? DataType.IntegerType : DataType.LongType, null);
            }
            if (t.equals("(")) {
                Expr e = or();
                expect(")");
                return e;
            }
            switch (t.toLowerCase()) {
                case "true":
                case "false":
                    Boolean b = Boolean.valueOf(t.toLowerCase());
                    return new Expr(r -> b, DataType.BooleanType, null);
                case "null":
                    return new Expr(r -> null, null, null);
                case "case":
                    return caseWhen();
                case "cast":
                    expect("(");
                    Expr a = or();
                    expect("as");
                    DataType ty = typeOf(next());
                    expect(")");
                    return new Expr(r -> ty.convert(a.eval(r)), ty, null);
                default:
                    break;
            }
            if (!isIdent(t)) {
                throw error("unexpected '" + t + "'");
            }
            int i = meta.indexOf(t);
            if (i < 0) {
                throw error("no field '" + t + "'");
            }
            return field(meta, i);
        }

        Expr caseWhen() {
            List<Expr[]> whens = new ArrayList<>();
            DataType ty = null;
            while (accept("when")) {
                Expr c = or();
                expect("then");
                Expr v = or();
                whens.add(new Expr[]{c, v});
                ty = unify(ty, v.type);
            }
            Expr els = accept("else") ? or() : null;
            expect("end");
            if (whens.isEmpty()) {
                throw error("'when' expected");
            }
            DataType t = els == null ? ty : unify(ty, els.type);
            return new Expr(r -> {
                for (Expr[] w : whens) {
                    if (truth(w[0].eval(r))) {
                        return t == null ? null : t.convert(w[1].eval(r));
                    }
                }
                return els == null || t == null ? null : t.convert(els.eval(r));
            }, t, null);
        }

        DataType typeOf(String name) {
            switch (name.toLowerCase()) {
                case "integer":
                    return DataType.IntegerType;
                case "string":
                    return DataType.StringType;
                default:
                    throw error("unknown type '" + name + "'");
            }
        }
    }
}
