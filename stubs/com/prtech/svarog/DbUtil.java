// Stands in for the Svarog platform's DbUtil: types and objects in stubs/svarog.sql's tables.
package com.prtech.svarog;

import java.sql.*;

public class DbUtil {

    public DbUtil(String token) {
    }

    public static Connection getDBConnection() throws SQLException {
        return DriverManager.getConnection(System.getProperty("conn.dbURL", "jdbc:postgresql://localhost/test?user=postgres"));
    }

    public Long getTypeIdByName(String name) throws SQLException {
        return returning("insert into svarog.svarog_tables(table_name) values(?) on conflict(table_name)"
                + " do update set table_name=excluded.table_name returning type_id", name);
    }

    public Long saveObject(Long objectType, String... fieldsAndValues) throws SQLException {
        return returning("insert into svarog.svarog(object_type,fields) values(?,jsonb_object(?)) returning object_id",
                objectType, fieldsAndValues);
    }

    private static Long returning(String sql, Object... params) throws SQLException {
        try (Connection c = getDBConnection(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) st.setObject(i + 1, params[i]);
            ResultSet rs = st.executeQuery();
            rs.next();
            return rs.getLong(1);
        }
    }
}
