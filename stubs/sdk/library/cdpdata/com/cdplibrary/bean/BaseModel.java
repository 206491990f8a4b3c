package library.cdpdata.com.cdplibrary.bean;

/** Stand-in for the cdpdata identity-verification SDK's BaseModel (not served by any registry). */
public class BaseModel {
    public Object data;
}
