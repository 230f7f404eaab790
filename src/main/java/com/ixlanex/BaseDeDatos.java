package com.ixlanex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.util.Date;

/**
 * Helper for one SQLite file whose name is the one given here; onCreate builds both tables in
 * every file, so the location helper and the Bluetooth helpers, which pass different names, each
 * get a separate file.
 */
public class BaseDeDatos extends SQLiteOpenHelper{

	public BaseDeDatos(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
    }
	// Crea BBDD la primera vez, si es  upgrade recrea su estructura con la nueva versión.
    @Override 
    public void onCreate(SQLiteDatabase db) {
    	try
    	{
    		// Exceptions from these statements are only logged, so a failed step leaves the tables
    		// as far as they got.
    		db.execSQL("DROP TABLE IF EXISTS LocalizacionVehiculo");
    		db.execSQL("CREATE TABLE LocalizacionVehiculo "
									+ "(codigo INTEGER, "
									+ "latitud INTEGER, "
									+ "longitud INTEGER, "
									+ "fecha DATETIME, "
									+ "valido INTEGER);");
    		
    		// Seed row codigo=1 is the only row actualizarPosBBDD ever updates; without it the
    		// update touches 0 rows. fecha stays NULL until the first update.
    		db.execSQL("INSERT INTO LocalizacionVehiculo (codigo, latitud, longitud, valido)"
										+ " VALUES (1, 0, 0, 0)");
    		
    		db.execSQL("DROP TABLE IF EXISTS BTDispositivos");
    		db.execSQL("CREATE TABLE BTDispositivos "
									+ "(codigo INTEGER primary key , "
									+ "dispositivo TEXT not null, "
									+ "direccion  TEXT UNIQUE not null, "
									+ "app TEXT );");

    	}
    	catch(Exception e)
    	{
    		Log.i("APPlauncher-BD", e.getMessage());
    	}  
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	try{
    		// Only LocalizacionVehiculo is rebuilt, so stored Bluetooth pairings survive a version
    		// change while the position resets to the seed row.
    		db.execSQL("DROP TABLE IF EXISTS LocalizacionVehiculo");
    		db.execSQL("CREATE TABLE LocalizacionVehiculo "
									+ "(codigo INTEGER, "
									+ "latitud INTEGER, "
									+ "longitud INTEGER, "
									+ "fecha DATETIME, "
									+ "valido INTEGER)");

    		db.execSQL("INSERT INTO LocalizacionVehiculo (codigo, latitud, longitud, valido)"
										+ " VALUES (1, 0, 0, 0)");

    	}catch(Exception e){
    		Log.i("APPlauncher-BD", e.getMessage());
    	}
    }
////////////////////////
// ACTUALIZA Posición
///////////////////////
    public void actualizarPosBBDD (SQLiteDatabase bd ,int dbLatitud, int dbLongitud, int valido) {
        if(bd != null)
         {  
            //Creamos el registro a insertar como objeto ContentValues
            ContentValues datosAModificar = new ContentValues();
            datosAModificar.put("latitud", dbLatitud);
            datosAModificar.put("longitud", dbLongitud);
            // Text in the device locale's format, so it changes with the locale and is not in a
            // form SQLite date functions read.
            datosAModificar.put("fecha", new Date().toLocaleString());
            datosAModificar.put("valido", valido);

            //Aqui se hara la accion para crear/modificar 
            int cant = bd.update("LocalizacionVehiculo", datosAModificar, "codigo=1",null);
            // 1 means the seed row exists; 0 means it was never created.
            if(cant==1){
            	Log.i("Localizacion","Coordenadas actualizadas en BBDD correctamente:"+ " Latitud(" + dbLatitud + ")" +
            			" ; Longitud(" + dbLongitud + ")" );
            }else {
            	Log.i("Localizacion","Error al actualizar los valores de las coordenadas");
            }
            // Closes the connection the caller passed in, so it cannot be used again after this
            // call.
            bd.close();
         }
        return;
}
    // Actualiza la posición en la BD
    public static void guardaPosicionenBD(Context context, Double latitud, Double longitud) {
        // Nuevo objeto de la clase BaseDeDatos
        BaseDeDatos bdClase =  new BaseDeDatos(context,"LocalizacionVehiculo",null,1);

        SQLiteDatabase bbdd = bdClase.getWritableDatabase();
        // intValue() truncates toward zero, e.g. 40.98 becomes 40 and -3.70 becomes -3; a null
        // Double throws here.
        bdClase.actualizarPosBBDD(bbdd, latitud.intValue(), longitud.intValue(), 1);
        return;
    }
    ///////////////////////////////////////
    // GUARDA EN BBDD LA APP AL emparejar, 
    // ACTUALIZA TAMBIÉN EL NOMBRE DEL DISPOSITIVO
    ///////////////////////////////////////
    public static void actualizaAppBT(Context context, String dispositivo, String direccion, String app) {
        // Nuevo objeto de la clase BaseDeDatos
        BaseDeDatos bdClase =  new BaseDeDatos(context,"BTDispositivos",null,1);

        SQLiteDatabase bbdd = bdClase.getWritableDatabase();
        if(bbdd != null)
        {  
        	try{
		        //Recoge la dirección
		        Cursor fila = bbdd.rawQuery("select direccion from BTDispositivos "
		        		+ "where direccion= ?", new String[]{String.valueOf(direccion)});

		        // No row for this address goes to the plain insert below.
		        if (fila.moveToFirst()) 
		            {
		        	  	// Count is read before the cursor is closed. UNIQUE on direccion normally
		        	  	// keeps it at 0 or 1.
		        	  	int total = fila.getCount();
		        	  	fila.close();
		                if (total==1)
                        {
			                //Creamos el registro a guardar como objeto ContentValues
			                ContentValues datosAModificar = new ContentValues();
			                datosAModificar.put("dispositivo", dispositivo);
			                datosAModificar.put("app", app);
			                
			                //Aqui se hara la accion para crear/modificar
			                // Values go in as given here: a null app is stored as NULL, a null
			                // dispositivo breaks the not-null rule and ends in the catch.
			                int cant = bbdd.update("BTDispositivos", datosAModificar, "direccion=?", new String[] {direccion});
			    			if(cant==1){
			                	Log.i("BTDispositivos","BTDispositivos guardado");
			                }
                        } else if (total>1)// Borra los registros erroneos
                        {
                            // All rows for the address are removed and total is set to 0 so the
                            // insert below recreates a single row.
                            bbdd.delete("BTDispositivos", "direccion=?", new String[] {direccion});
                            total = 0;
                        }
		                
		                if (total==0) // INSERTa DE NUEVO
		                {
		                	// String.valueOf turns a null argument into the text "null", so the
		                	// not-null columns still accept it.
		                	bbdd.execSQL("INSERT INTO BTDispositivos (dispositivo, direccion, app)"
										+ " VALUES (?, ?, ?)",
										new Object[]{String.valueOf(dispositivo), String.valueOf(direccion), String.valueOf(app)});

		                }
		            } else {
			    			fila.close();
			    			bbdd.execSQL("INSERT INTO BTDispositivos (dispositivo, direccion, app)"
										+ " VALUES (?, ?, ?)",
										new Object[]{String.valueOf(dispositivo), String.valueOf(direccion), String.valueOf(app)});
			    		}     		
        	}catch (Exception e)
        	{	
        		Log.i("TAG", e.getMessage());
        		Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
        	}
            bbdd.close();
        }
        return;
    }
    ///////////////////////////////////////////
    // DEVUELVE LA APP ASOCIADA A LA DIRECCION 
    // BLUETOOTH SI LA HUBIERE
    ///////////////////////////////////////////
    public static String recuperaAppBT(Context context, String direccion) {
    	// Returned when nothing matches or any error occurs; a stored NULL app returns null
    	// instead.
    	String app = "";
        // Nuevo objeto de la clase BaseDeDatos
        BaseDeDatos bdClase =  new BaseDeDatos(context,"BTDispositivos",null,1);
        try {
    	SQLiteDatabase bbdd = bdClase.getWritableDatabase();
        if(bbdd != null){  
		        //Recoge la dirección
		        Cursor fila = bbdd.rawQuery("select app from BTDispositivos "
		        		+ "where direccion=?", new String[]{String.valueOf(direccion)});
		        // Only the first matching row is read.
		        if (fila.moveToFirst()) // solo mira el primer registro 
		            {
		        	  	app = fila.getString(0);
		            }
                fila.close();  //Cierra el cursor	
                bbdd.close();	// Cierra la base de datos
                }
        }catch (Exception e){	
        }
        
        return app;
    }   
 
}
