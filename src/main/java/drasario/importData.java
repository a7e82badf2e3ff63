/*
 * Copies rows from svarog staging tables into typed objects through ImportUtil, with one public
 * method for each kind of record. Every method uses the same session token. That token is obtained
 * once, when the class is initialised, by logging on as ADMIN. Each method then builds a fresh
 * DbUtil from the token and uses it to resolve object type ids by name. Parcels and holding
 * members are imported with FARMER as the parent type, and animals are imported through a named
 * link to farmers.
 */
package drasario;

import com.prtech.svarog.DbUtil;
import com.prtech.svarog.SvSecurity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class importData {
	
    /**
     * The logger takes DbUtil's class name, so its output is filed under that logger rather than
     * under importData.
     */
    final static Logger log4j = LogManager.getLogger(DbUtil.class.getName());

    static SvSecurity svSec = new SvSecurity();
    /**
     * One-slot array that logon can fill with an error message; being static, it is shared by
     * every instance.
     */
    static String [] errMsg = new String[1];
    
    /**
     * Runs once during class initialisation, before any import method can run; the password is
     * hashed with getMD5 before it is passed to logon.
     */
    static String token = svSec.logon("ADMIN", svSec.getMD5("<ADMIN_PASSWORD>"), errMsg);

    //========================IMPORT FARMERS================================
    public void  importFarmers(){
        try {
            DbUtil dbu = new DbUtil(token);
            ImportUtil.importTable("svarog.VANAGRAFICA_IACSIMP", dbu.getTypeIdByName("FARMER"), true);
        }catch (Exception e){
            // The exception is printed to standard output and not rethrown, so the caller returns
            // normally.
            System.out.println("Error importing farmer " + e);
        }
    }//importFarmers
//================================================================
   
//========================IMPORT CAD PARCELS================================
    public void  importCadParcels(){
        try {
            DbUtil dbu = new DbUtil(token);
            // The two trailing strings name the key columns used to match each row to its FARMER
            // parent; here both are FIC.
            ImportUtil.importTableWithParent(
                    "svarog.CAD_IACSIMP",
                     dbu.getTypeIdByName("CAD_PARCEL"),
                     dbu.getTypeIdByName("FARMER"),
                     "FIC",
                     "FIC");
        }catch (Exception e){
            System.out.println("Error importing cad parcel " + e);
        }
    }//importCadParcels
//================================================================
    
//========================IMPORT LPIS PARCELS================================
    public void  importLPISParcels(){
        try {
            DbUtil dbu = new DbUtil(token);
            // Unlike the other parent imports, the two key columns differ here: OLD_FARMER_PKID
            // and OLD_PKID.
            ImportUtil.importTableWithParent(
                    "svarog.LPIS_IACSIMP",
                     dbu.getTypeIdByName("LPIS_PARCEL"),
                     dbu.getTypeIdByName("FARMER"),
                     "OLD_FARMER_PKID",
                     "OLD_PKID");
        }catch (Exception e){
            System.out.println("Error importing lpis parcel " + e);
        }
    }//importLPISParcels
//================================================================

//========================IMPORT HOLDING MEMBERS================================
    public void  importHoldingMembers(){
        try {
            DbUtil dbu = new DbUtil(token);
            ImportUtil.importTableWithParent(
                    "svarog.HOLDING_MEMBERS_IACSIMP",
                     dbu.getTypeIdByName("HOLDING_MEMBER"),
                     dbu.getTypeIdByName("FARMER"),
                     "FIC",
                     "FIC");
        }catch (Exception e){
            System.out.println("Error importing holding members " + e);
        }
    }//importHoldingMembers
//================================================================

 //========================IMPORT ANIMALS================================
    public void  importAnimals(){
        try {
            DbUtil dbu = new DbUtil(token);
            // Besides the two FIC key columns, this passes the link name LINK_ANIMAL_FARMER and
            // the EAR_TAG_NUMBER column to importTableWithLink.
            ImportUtil.importTableWithLink(
                    "SVAROG.ANIMALS2016_IACSIMP",
                     dbu.getTypeIdByName("ANIMAL"),
                     dbu.getTypeIdByName("FARMER"),
                     "FIC",
                     "FIC", "LINK_ANIMAL_FARMER", "EAR_TAG_NUMBER");
        }catch (Exception e){
           System.out.println("Error importing animals. "  + e);
        }
    }//importAnimals
//================================================================
}//class importData
