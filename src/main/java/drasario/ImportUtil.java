/*
 * Copies rows of a staging table into svarog.svarog as JSONB objects, one object per row, with a
 * single SQL statement built from the arguments and run on a new connection. importTable copies
 * rows as they are. importTableWithParent also sets parent_id from a matching object of another
 * type. importTableWithLink creates objects only for keys not yet stored, then writes one
 * svarog_links row for each staging row. join builds the JSON-field match that both of these use,
 * and run executes the statement and prints the row count.
 */
package drasario;

import com.prtech.svarog.DbUtil;
import java.sql.Connection;
import java.sql.SQLException;

// Imports a staging table t by one INSERT ... SELECT; an object's fields are its row.
public class ImportUtil {

    /**
     * The commit flag goes straight to setAutoCommit, and run never calls commit itself.
     */
    public static int importTable(String tableName, Long objType, boolean commit) throws SQLException {
        return run(tableName, commit, "insert into svarog.svarog(object_type,fields) select " + objType + ",to_jsonb(t) from "
                + tableName + " t");
    }//importTable

    public static int importTableWithParent(String tableName, Long objType, Long parentType, String field, String parentField)
            throws SQLException {
        // This is an inner join, so a staging row with no matching parent is not imported, and a
        // row matching two parents is inserted twice.
        return run(tableName, true, "insert into svarog.svarog(object_type,parent_id,fields) select " + objType
                + ",p.object_id,to_jsonb(t) from " + tableName + " t" + join("svarog.svarog", "p", parentType, parentField,
                field));
    }//importTableWithParent

    public static int importTableWithLink(String tableName, Long objType, Long linkedType, String field,
            String linkedField, String linkName, String keyField) throws SQLException {
        // Postgres does not let the main query see rows inserted in the WITH, so new objects are
        // read from n and unioned with the stored ones. For example, two staging rows with the
        // same key give one object (the left join skips keys already stored) but two links.
        return run(tableName, true, "with n as (insert into svarog.svarog(object_type,fields) select distinct on (t."
                + keyField + ") " + objType + ",to_jsonb(t) from " + tableName + " t left"
                + join("svarog.svarog", "o", objType, keyField, keyField) + " where o is null returning *)"
                + " insert into svarog.svarog_links select '" + linkName + "',o.object_id,l.object_id from " + tableName
                + " t" + join("(select * from n union all select * from svarog.svarog)", "o", objType, keyField, keyField)
                + join("svarog.svarog", "l", linkedType, linkedField, field));
    }//importTableWithLink

    //t joined to the objType object whose fields[jsonField] is t's field
    private static String join(String source, String alias, Long objType, String jsonField, String field) {
        // Column names are lowercased because to_jsonb keys come from Postgres' lower-case column
        // names, and t's column is cast to text to compare with the ->> result;
        // join("svarog.svarog","p",5L,"FIC","fic") gives " join svarog.svarog p on p.object_type=5
        // and p.fields->>'fic'=t.fic::text".
        return " join " + source + " " + alias + " on " + alias + ".object_type=" + objType + " and " + alias
                + ".fields->>'" + jsonField.toLowerCase() + "'=t." + field + "::text";
    }//join

    private static int run(String tableName, boolean commit, String sql) throws SQLException {
        try (Connection c = DbUtil.getDBConnection()) {
            c.setAutoCommit(commit);
            int rows = c.createStatement().executeUpdate(sql);
            System.out.println("Imported " + rows + " rows from " + tableName);
            return rows;
        }
    }//run
}//class ImportUtil
