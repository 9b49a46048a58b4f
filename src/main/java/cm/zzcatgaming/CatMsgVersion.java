package cm.zzcatgaming;

/**
* La clase `CatMsgVersion` almacena la versión actual.
*/
public class CatMsgVersion {

    /**
     * Shown to operators in the CatMSG join notice as the running version.
     */
    public static final String VERSION = "1.0";
    
}
