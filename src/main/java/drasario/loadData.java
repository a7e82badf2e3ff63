/*
 * Loads the configuration types, each from its staging table svarog.<NAME>_IACSIMP, through
 * ImportUtil. Plain steps copy every row as an object of the same-named type. Link steps create
 * one object per distinct CODE and link it to the object of another type whose code equals the
 * row's LINK_CODE. All steps, including the one saving the EDBAR2016 application type, run through
 * one wrapper that turns an exception into a printed message.
 */
package drasario;

import com.prtech.svarog.DbUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

// The CONFIG steps: each returns 0, or -1 on error.
public class loadData {

    /**
     * importData.token is read once, when the instance is created.
     */
    DbUtil dbu = new DbUtil(importData.token);

    public int loadOrgUnits() {
        return load("ORG_UNIT");
    }//loadOrgUnits

    public int loadRegionalOffices() {
        return load("REGIONAL_OFFICE");
    }//loadRegionalOffices

    public int loadLandUseCodes() {
        return load("LAND_USE_CODE");
    }//loadLandUseCodes

    public int loadAnimalTypes() {
        return load("ANIMAL_TYPE");
    }//loadAnimalTypes

    public int createApplicationTypeEDBAR2016() throws ParseException {
        SimpleDateFormat text = new SimpleDateFormat("dd.MM.yyyy"), iso = new SimpleDateFormat("yyyy-MM-dd");
        // The fixed dates are parsed as dd.MM.yyyy and rewritten in ISO form, so from is
        // "2016-01-01" and to is "2016-12-31".
        String from = iso.format(text.parse("01.01.2016")), to = iso.format(text.parse("31.12.2016"));
        return load("APPLICATION_TYPE", () -> dbu.saveObject(dbu.getTypeIdByName("APPLICATION_TYPE"),
                "code", "EDBAR2016", "date_from", from, "date_to", to));
    }//createApplicationTypeEDBAR2016

    public int loadLandMeasures() {
        return load("LAND_MEASURE");
    }//loadLandMeasures

    public int linkLandMeasuresWithCrops() {
        // Reads svarog.LAND_MEASURE_CROPS_IACSIMP, stores its rows as LAND_MEASURE objects, and
        // links each one, under the name LINK_LAND_MEASURE_CROPS, to the LAND_USE_CODE object
        // whose code is the row's LINK_CODE.
        return load("LAND_MEASURE_CROPS", "LAND_MEASURE", "LAND_USE_CODE");
    }//linkLandMeasuresWithCrops

    public int loadYNdocsForLandMeasures() {
        return load("LAND_MEASURE_YN_DOCS", "DOCUMENT_TYPE", "LAND_MEASURE");
    }//loadYNdocsForLandMeasures

    public int loadDefaultDocsForLandMeasure() {
        return load("LAND_MEASURE_DEFAULT_DOC");
    }//loadDefaultDocsForLandMeasure

    public int loadFieldsForDocsForLandMeas() {
        return load("LAND_MEASURE_DOC_FIELD");
    }//loadFieldsForDocsForLandMeas

    public int loadAnimalMeasures() {
        return load("ANIMAL_MEASURE");
    }//loadAnimalMeasures

    public int loadAnimalYNdocs() {
        return load("ANIMAL_YN_DOCS", "DOCUMENT_TYPE", "ANIMAL_MEASURE");
    }//loadAnimalYNdocs

    public int loadDocumentsForAnimals() {
        return load("ANIMAL_DOC");
    }//loadDocumentsForAnimals

    public int loadFieldsForAnimalDocs() {
        return load("ANIMAL_DOC_FIELD");
    }//loadFieldsForAnimalDocs

    public int loadSuppTypesLinksWithAnimals() {
        return load("SUPPORT_TYPE_ANIMALS", "ANIMAL_MEASURE", "ANIMAL_TYPE");
    }//loadSuppTypesLinksWithAnimals

    public int loadDocumentBasicDataForFarmer() {
        return load("FARMER_DOCUMENT_TYPE");
    }//loadDocumentBasicDataForFarmer

    public int loadMeasForAdditionalSupport() {
        return load("ADDITIONAL_SUPPORT");
    }//loadMeasForAdditionalSupport

    public int loadYNdocsForAdditionalSupp() {
        return load("ADDITIONAL_SUPPORT_YN_DOCS", "DOCUMENT_TYPE", "ADDITIONAL_SUPPORT");
    }//loadYNdocsForAdditionalSupp

    public int loadLandMeasureLinks() {
        // Both ends are LAND_MEASURE objects, so each row links the measure with its CODE to the
        // measure with its LINK_CODE.
        return load("LAND_MEASURE_LINKS", "LAND_MEASURE", "LAND_MEASURE");
    }//loadLandMeasureLinks

    //plain step: svarog.TYPE_IACSIMP into TYPE objects
    private int load(String type) {
        // The table name is unquoted, so Postgres folds it to lower case, for example
        // svarog.org_unit_iacsimp. Each plain step auto-commits.
        return load(type, () -> ImportUtil.importTable("svarog." + type + "_IACSIMP", dbu.getTypeIdByName(type), true));
    }//load

    //link step: a TYPE object a CODE, linked to the LINKED object of its LINK_CODE
    private int load(String name, String type, String linked) {
        // Link names are "LINK_" plus the step name, and CODE is both the key that removes
        // duplicates and the field the link target is matched on.
        return load(name, () -> ImportUtil.importTableWithLink("svarog." + name + "_IACSIMP",
                dbu.getTypeIdByName(type), dbu.getTypeIdByName(linked), "LINK_CODE", "CODE", "LINK_" + name, "CODE"));
    }//load

    private int load(String what, Callable<?> step) {
        try {
            // The step's result and row count are discarded; only whether it threw decides between
            // 0 and -1.
            step.call();
            return 0;
        } catch (Exception e) {
            System.out.println("Error loading " + what + " " + e);
            return -1;
        }
    }//load
}//class loadData
