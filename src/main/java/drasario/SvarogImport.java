package drasario;

import java.text.ParseException;

public class SvarogImport {


    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        
        // The action comes only from the first argument. With no arguments this throws
        // ArrayIndexOutOfBoundsException; matching is case-sensitive, and an unrecognised action
        // does nothing and returns normally.
        String action = args[0];
   
        if (action.equals("CONFIG")) {
            // loadConfig always ends the JVM through System.exit, so control never comes back
            // here.
            loadConfig();
        }
        
        if (action.equals("FARMERS")) {
            importData impData = new importData();
            impData.importFarmers();        
        }

        if (action.equals("LPIS")) {
            importData impData = new importData();
            impData.importLPISParcels();        
        }

        if (action.equals("CAD")) {
            importData impData = new importData();
            impData.importCadParcels();        
        }

        if (action.equals("MEMBERS")) {
            importData impData = new importData();
            impData.importHoldingMembers();        
        }
       
       if (action.equals("ANIMALS")) {
            importData impData = new importData();
            impData.importAnimals();        
        }
       
       if (action.equals("RULE_ENGINE_INSTALL")) {
            LoadRules loadRul = new LoadRules();
            loadRul.installSubmitRule();        
        }

    }
    
    /**
     * Steps run in this fixed order. Each must return 0; the first nonzero result exits with
     * status -2, so later steps never run.
     */
    public static void loadConfig(){
           loadData loader = new loadData();
            
            if (loader.loadOrgUnits() != 0){
                System.exit(-2);
            }//OrgUnits

            if (loader.loadRegionalOffices() != 0){
                System.exit(-2);
            }//Regional offices

            if (loader.loadLandUseCodes() != 0) {
                System.exit(-2);
            }//Land use codes

            if (loader.loadAnimalTypes() !=0) {
                System.exit(-2);
            }//Animal types

            // A ParseException here is only printed, and the remaining steps still run. Only a
            // nonzero return stops the sequence.
            try {
                if (loader.createApplicationTypeEDBAR2016() != 0) {
                    System.exit(-2);
                }
            } catch (ParseException Pe) {
                Pe.printStackTrace(); 
            }//Application type form EDBAR

            if (loader.loadLandMeasures() != 0) {
                System.exit(-2);
            }//Land measures

            if ( loader.linkLandMeasuresWithCrops() !=0) {
                System.exit(-2);
            }//Links land measures with crops

            if ( loader.loadYNdocsForLandMeasures() !=0) {
                System.exit(-2);
            }//Y/N Links land measures with documents

            if ( loader.loadDefaultDocsForLandMeasure() !=0) {
                System.exit(-2);
            }//Default document for land measures

            if ( loader.loadFieldsForDocsForLandMeas() !=0) {
                System.exit(-2);
            }//Fields for document for land measures

            if ( loader.loadAnimalMeasures() !=0) {
                System.exit(-2);
            }//Animal measures
    
            if ( loader.loadAnimalYNdocs() !=0) {
                System.exit(-2);
            }//Y/N documents for animal measures
    
            if ( loader.loadDocumentsForAnimals() !=0) {
                System.exit(-2);
            }//Load documents for animals

            if ( loader.loadFieldsForAnimalDocs() !=0) {
                System.exit(-2);
            }//the names of fields for animal documents

            if ( loader.loadSuppTypesLinksWithAnimals() !=0) {
                System.exit(-2);
            }//Links of support types with animals

            if ( loader.loadDocumentBasicDataForFarmer() !=0) {
                System.exit(-2);
            }//load identity document types for Farmer

            if ( loader.loadMeasForAdditionalSupport() !=0) {
                System.exit(-2);
            }//load voluntary shemes for additional support

            if ( loader.loadYNdocsForAdditionalSupp() !=0) {
                System.exit(-2);
            }//Load document types for additional support (y/n) 
 
            if ( loader.loadLandMeasureLinks() !=0) {
                System.exit(-2);
            }//load measure links

            // Status 0 is reached only when no step returned nonzero.
            System.exit(0);

    }//loadConfig
}//class SvarogImport
