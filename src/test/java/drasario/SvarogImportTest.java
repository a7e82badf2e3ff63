/*
 * Each test rebuilds the svarog schema from stubs/svarog.sql and the staging fixture, runs import
 * or config steps, and checks row counts through the sql helper. The CONFIG test runs SvarogImport
 * in a child JVM and checks its exit code.
 */
package drasario;

import static org.junit.Assert.assertEquals;

import com.prtech.svarog.DbUtil;
import java.nio.file.*;
import java.sql.*;
import org.junit.*;

public class SvarogImportTest {

    /**
     * Returns the first column of the first row when the statement yields a result set, and 0 when
     * it yields an update count, as for DDL and whole scripts.
     */
    static long sql(String sql) throws Exception {
        try (Connection c = DbUtil.getDBConnection(); Statement st = c.createStatement()) {
            if (!st.execute(sql)) return 0;
            ResultSet rs = st.getResultSet();
            rs.next();
            return rs.getLong(1);
        }
    }

    static int config() throws Exception {
        // The child JVM uses this JVM's classpath and shares its console, and the child's exit
        // code is returned.
        return new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "drasario.SvarogImport", "CONFIG")
                .inheritIO().start().waitFor();
    }

    @Before
    public void repository() throws Exception {
        // Dropping the schema with cascade removes the objects, links and staging tables of the
        // previous test before the scripts recreate them.
        sql("drop schema if exists svarog cascade");
        for (String f : new String[] {"stubs/svarog.sql", "src/test/resources/staging.sql"})
            sql(new String(Files.readAllBytes(Paths.get(f))));
    }

    @Test
    public void farmersParcelsAndMembersGoUnderTheirFarmer() throws Exception {
        importData imp = new importData();
        imp.importFarmers();
        imp.importLPISParcels();
        imp.importCadParcels();
        imp.importHoldingMembers();
        assertEquals(7, sql("select count(*) from svarog.svarog"));
        // Counts children whose parent is a farmer with the same fic or with old_pkid equal to the
        // child's old_farmer_pkid.
        assertEquals(5, sql("select count(*) from svarog.svarog c join svarog.svarog p on p.object_id=c.parent_id"
                + " where c.fields->>'fic'=p.fields->>'fic' or c.fields->>'old_farmer_pkid'=p.fields->>'old_pkid'"));
    }

    @Test
    public void animalOnTwoRowsIsOneObjectLinkedToBothFarmers() throws Exception {
        new importData().importFarmers();
        new importData().importAnimals();
        assertEquals(4, sql("select count(*) from svarog.svarog"));
        // Each link is matched back to a staging row through the animal's ear tag and the farmer's
        // fic, so 3 staging rows give 3 links while the repeated animal is stored once.
        assertEquals(3, sql("select count(*) from svarog.svarog_links, svarog.svarog a, svarog.svarog f,"
                + " svarog.animals2016_iacsimp t where a.object_id=object_id_1 and f.object_id=object_id_2"
                + " and t.ear_tag_number=a.fields->>'ear_tag_number' and t.fic=f.fields->>'fic'"));
    }

    @Test
    public void submitRuleIsInstalled() throws Exception {
        new LoadRules().installSubmitRule();
        assertEquals(1, sql("select count(*) from svarog.svarog where fields @> '{\"rule_name\":\"SUBMIT\"}'"));
    }

    @Test
    public void configLoadsEveryStepAndStopsAtAMissingTable() throws Exception {
        assertEquals(0, config());
        assertEquals(14, sql("select count(*) from svarog.svarog"));
        assertEquals(6, sql("select count(*) from svarog.svarog_links"));
        sql("drop table svarog.org_unit_iacsimp");
        // With a staging table missing, the CONFIG run must end with exit code 254.
        assertEquals(254, config());
    }
}
