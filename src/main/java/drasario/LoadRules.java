/*
 * Saves the SUBMIT rule for application type EDBAR2016, which sets status SUBMITTED, as a RULE
 * object through a DbUtil built with importData's token; failures are printed, not thrown.
 */
package drasario;

import com.prtech.svarog.DbUtil;

public class LoadRules {

//========================INSTALL SUBMIT RULE================================
    public void installSubmitRule(){
        try {
            DbUtil dbu = new DbUtil(importData.token);
            dbu.saveObject(dbu.getTypeIdByName("RULE"), "rule_name", "SUBMIT", "application_type", "EDBAR2016",
                    "action", "SET_STATUS", "status", "SUBMITTED");
        }catch (Exception e){
            System.out.println("Error installing submit rule " + e);
        }
    }//installSubmitRule
//================================================================
}//class LoadRules
