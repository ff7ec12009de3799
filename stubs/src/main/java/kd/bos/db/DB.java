/*
 * 苍穹平台替身（stand-in）：只含本库调用的成员，按本库的调用写成，不是平台代码。
 */
package kd.bos.db;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMetaFactory;

/** 每个路由键一个 H2 内存库；首次使用时先执行替身自己的平台表脚本 kd/bos/db/<路由键>.sql，再执行本库的 dbschema/<路由键>.sql（有则执行） */
public class DB {
    /**
     * Unlike the platform's DB, which works against the configured database, each route key here
     * gets one shared H2 in-memory connection that stays open for the life of the JVM, with its
     * schema loaded from classpath scripts. Every public method is synchronized on the class, so
     * all database calls run one at a time.
     */
    private static final Map<String, Connection> CONNECTIONS = new HashMap<>();

    private static synchronized Connection connection(DBRoute route) throws SQLException {
        String key = route.getRouteKey();
        Connection conn = CONNECTIONS.get(key);
        if (conn == null) {
            conn = DriverManager.getConnection("jdbc:h2:mem:" + key + ";DB_CLOSE_DELAY=-1");
            CONNECTIONS.put(key, conn);
            for (String script : new String[]{"kd/bos/db/" + key + ".sql", "dbschema/" + key + ".sql"}) {
                try (InputStream in = DB.class.getClassLoader().getResourceAsStream(script)) {
                    if (in != null) {
                        run(conn, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    throw new SQLException(e);
                }
            }
        }
        return conn;
    }

    private static void run(Connection conn, String sql) throws SQLException {
        try (Statement st = conn.createStatement()) {
            for (String one : sql.split(";")) {
                if (!one.isBlank()) {
                    st.execute(one);
                }
            }
        }
    }

    /** 执行以 ';' 分隔的多条语句 */
    public static synchronized void execute(DBRoute route, String sql) {
        try {
            run(connection(route), sql);
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /** 一条语句、多组参数，作为一个 JDBC 批次执行；java.util.Date 按时间戳绑定 */
    public static synchronized void executeBatch(DBRoute route, String sql, List<Object[]> params) {
        try (PreparedStatement ps = connection(route).prepareStatement(sql)) {
            for (Object[] row : params) {
                for (int i = 0; i < row.length; i++) {
                    Object v = row[i];
                    if (v instanceof java.util.Date && !(v instanceof Timestamp)) {
                        v = new Timestamp(((java.util.Date) v).getTime());
                    }
                    ps.setObject(i + 1, v);
                }
                ps.addBatch();
            }
            ps.executeBatch();
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /** 查询结果转为 DataSet：列名小写，类型按 JDBC 类型 */
    public static synchronized DataSet queryDataSet(String algoKey, DBRoute route, String sql) {
        try (Statement st = connection(route).createStatement(); ResultSet rs = st.executeQuery(sql)) {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            String[] names = new String[n];
            DataType[] types = new DataType[n];
            for (int i = 0; i < n; i++) {
                names[i] = md.getColumnLabel(i + 1).toLowerCase();
                types[i] = typeOf(md.getColumnType(i + 1));
            }
            List<Object[]> rows = new ArrayList<>();
            while (rs.next()) {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++) {
                    row[i] = value(rs, i + 1, types[i]);
                }
                rows.add(row);
            }
            return Algo.create(algoKey).createDataSet(rows, RowMetaFactory.createRowMeta(names, types));
        } catch (SQLException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    private static DataType typeOf(int jdbcType) {
        switch (jdbcType) {
            case Types.BIGINT:
                return DataType.LongType;
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
                return DataType.IntegerType;
            case Types.DECIMAL:
            case Types.NUMERIC:
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
                return DataType.BigDecimalType;
            case Types.BOOLEAN:
            case Types.BIT:
                return DataType.BooleanType;
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
                return DataType.DateType;
            default:
                return DataType.StringType;
        }
    }

    private static Object value(ResultSet rs, int col, DataType type) throws SQLException {
        Object v;
        if (type == DataType.LongType) {
            v = rs.getLong(col);
        } else if (type == DataType.IntegerType) {
            v = rs.getInt(col);
        } else if (type == DataType.BigDecimalType) {
            v = rs.getBigDecimal(col);
        } else if (type == DataType.BooleanType) {
            v = rs.getBoolean(col);
        } else if (type == DataType.DateType) {
            Timestamp ts = rs.getTimestamp(col);
            v = ts == null ? null : new java.util.Date(ts.getTime());
        } else {
            v = rs.getString(col);
        }
        return rs.wasNull() ? null : v;
    }
}
