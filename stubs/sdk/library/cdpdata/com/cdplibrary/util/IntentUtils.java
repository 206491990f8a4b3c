package library.cdpdata.com.cdplibrary.util;

import android.os.Environment;

import java.io.File;

/** Stand-in for the cdpdata identity-verification SDK's IntentUtils (not served by any registry). */
public class IntentUtils {
    /** Folder the SDK keeps its photos in. */
    public static String PHOTO_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "cdplibrary" + File.separator;
}
