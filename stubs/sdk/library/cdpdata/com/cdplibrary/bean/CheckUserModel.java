package library.cdpdata.com.cdplibrary.bean;

import java.util.List;

/** Stand-in for the cdpdata identity-verification SDK's CheckUserModel (not served by any registry). */
public class CheckUserModel {
    public List resultList;
    public List detailList;
}
