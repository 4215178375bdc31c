/*
 * Keeps one MySQL handler and one result-set wrapper as static state for callers to share.
 * _process_globals must run before _conectar, because _conectar calls Initialize on _mh1, and _mh1
 * is null until _process_globals creates it.
 */
package obroro.tracking;

import mysql.mysqlhandler;

public class conexion_mysql {
private static conexion_mysql mostCurrent = new conexion_mysql();
public static mysqlhandler _mh1 = null;
public static mysqlhandler.ResultSetWrapper _rs1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public obroro.tracking.main _main = null;
public obroro.tracking.starter _starter = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _conectar(anywheresoftware.b4a.BA _activity) throws Exception{
_mh1.Initialize("203.0.113.10","tracking_db","tracking_user","DB_PASSWORD_PLACEHOLDER");
 // A failed connection shows an error dialog on the given activity and then ends the whole
 // application; on success an empty string is returned.
 if(_mh1.isConnected== false) {
	 anywheresoftware.b4a.keywords.Common.Msgbox("Error de Conexión","Conexión",_activity);
	 anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
public static String  _process_globals() throws Exception{
_mh1 = new mysqlhandler();
_rs1 = new mysqlhandler.ResultSetWrapper();
return "";
}
}
