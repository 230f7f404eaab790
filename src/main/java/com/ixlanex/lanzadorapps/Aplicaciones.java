/*
 * Catalogs the apps the launcher can open. Two enums name the categories and the apps, one switch
 * maps each app to its Android package name, and several builders return the label-and-icon Item
 * arrays shown for a category. devuelve_Categoria picks the Car, Training or Music builder from a
 * Categoria value, and devuelve_Paquete turns an Apps value into the package to launch. No state
 * is kept: every method is static and every call builds a new array, so a caller may change its
 * copy freely.
 */
package com.ixlanex.lanzadorapps;

import com.ixlanex.lanzadorapps.bluetooth.ListaDispositivosBTActivity.Item;

public class Aplicaciones {
	//CATEGORIAS
	public enum Categoria
		{
			/**
			 * Ordinals follow declaration order, as the trailing numbers note; Utilities and Other
			 * have neither a builder in devuelve_Categoria nor an entry in devuelveCategorias.
			 */
			No_app,//0
			Car, //1
			Training,//2
			Music,//3
			Utilities,
			Other
		}	
	//APLICACIONES 
	public enum Apps
		{			
			/**
			 * Ordinal equals position, so inserting a constant ahead of another shifts the ordinal
			 * of every later one; the labels in the Item lists below spell these names letter for
			 * letter.
			 */
			No_app,//0				
			Google_Navigation, //1
			Waze, //2
			Sygic, //3
			Torque, 
			Spotify, 
			TuneIn_Radio, 
			Pandora, 
			Endomondo, 
			runtastic,
			Flitsmeister,
			Car_Home,
			Car_Home_Ultra,
			iCoyote,
			navFree,
			Route66,
			TomTom_Places,
			Nike,
			iMapMyRun,
			RunKeeper,
			PCRadio,
			Google_Play_Music,
			Poweramp_Music_Player,
			Other_app;
		}
	
	
	
	//Devuelve las categorías
	  public static Item[] devuelveCategorias() {
			// Four entries in menu order, and the last label is spelled No_App rather than the
			// enum's No_app.
			Item[] categorias = {
					new Item("Car",R.drawable.coche60),//Car
					new Item("Training",R.drawable.running),//Training
					new Item("Music",R.drawable.radio),//,Music
					new Item("No_App",R.drawable.x)//No app
				};
					return categorias;
		}	
	  
    //devuelve las apps de la categoría
	  public static Item[] devuelve_Categoria(Categoria categ) 
		{
			// Stays null for No_app, Utilities and Other, since no case assigns it, so callers get
			// null rather than an empty array; a null categ throws NullPointerException at the
			// switch.
			Item[] apps = null;
			switch (categ)
			{
			case Car:	
				apps = devuelveItemsCoche();			
				break;
			case Training:	
				apps = devuelveItemsEntrenamiento();			
				break;
			case Music:	
				apps = devuelveItemsMusica();			
				break;
			}
			return apps;
		}	
	
	
	// Devuelve el paquete de la app
	  public static String devuelve_Paquete(Apps app) 
		{
			// Starts empty and is returned unchanged for No_app and Other_app, the only constants
			// without a case; for example, Waze yields com.waze. A null app throws
			// NullPointerException at the switch.
			String nombpaquete = "";
			switch (app)
			{
			case No_app:				
				break;
			case Other_app:
				break;
			case Google_Navigation:				
				nombpaquete = "com.google.android.apps.maps";
				break;
			case Waze:
				nombpaquete = "com.waze";
				break;
			case Sygic:	
				nombpaquete = "com.sygic.aura";
				break;
			case Torque:
				nombpaquete = "org.prowl.torquefree";
				break;
			case Spotify:
				nombpaquete = "com.spotify.mobile.android.ui";
				break;
			case TuneIn_Radio:
				nombpaquete = "tunein.player";
				break;
			case Pandora:
				nombpaquete = "com.pandora.android";
				break;
			case Endomondo:
				nombpaquete = "com.endomondo.android";
				break;
			case runtastic:
				nombpaquete = "com.runtastic.android";
				break;
			case Flitsmeister:
				nombpaquete = "nl.flitsmeister";
				break;
				
			case Car_Home:	
				nombpaquete = "com.google.android.carhome";
				break;
			case Car_Home_Ultra:		
				nombpaquete = "spinninghead.carhome";
				break;
			case PCRadio:	
				nombpaquete = "com.maxxt.pcradio";
				break;
			case Google_Play_Music:	
				nombpaquete =  "com.google.android.music";		
				break;
			case Poweramp_Music_Player:
				nombpaquete =  "com.maxmpz.audioplayer";
				break;
			case iCoyote:
				nombpaquete = "com.coyotesystems.android";
				break;
			case navFree:
				nombpaquete = "com.navfree.android.OSM.ALL";
				break;
			case Route66:
				nombpaquete = "com.route66.maps5";
				break;
			case TomTom_Places:
				nombpaquete = "com.tomtom.places.ttp";
				break;
			case Nike:
				nombpaquete = "com.nike.plusgps";
				break;
			case iMapMyRun:
				nombpaquete = "com.mapmyrun.android2";
				break;
			case RunKeeper:
				nombpaquete = "com.fitnesskeeper.runkeeper.pro";
				break;
			}
			return nombpaquete;
		}	
	
	  
	  
	 // DEVUELVE LA LISTA GENERAL DE APLICACIONES
	  public static Item[] devuelveItems() {
			// Holds the first ten Apps constants in enum order, then Other_app at the end.
			Item[] apps = {
					new Item("No_app",R.drawable.x),
					new Item("Google_Navigation",R.drawable.navigation),
					new Item("Waze",R.drawable.waze), 
					new Item("Sygic",R.drawable.sygic),
					new Item("Torque",R.drawable.torque),
					new Item("Spotify",R.drawable.spotify),
					new Item("TuneIn_Radio",R.drawable.tunein),
					new Item("Pandora",R.drawable.pandora),
					new Item("Endomondo",R.drawable.endomondo),
					new Item("runtastic",R.drawable.runtastic),
					new Item("Other_app",R.drawable.interrogante)
				};
					return apps;
			}
	  
	  
	//CAR
	  public static Item[] devuelveItemsCoche() {
			// Like the other category lists, this opens with No_app and closes with Other_app, so
			// index 0 always means no app; the entries between are the car apps with their icons.
			Item[] apps = {
					new Item("No_app",R.drawable.x),//0
					new Item("Google_Navigation",R.drawable.navigation), //1
					new Item("Waze",R.drawable.waze), //2
					new Item("Sygic",R.drawable.sygic),//3
					new Item("Torque",R.drawable.torque),
					new Item("Flitsmeister",R.drawable.flitsmeister),
					new Item("Car_Home",R.drawable.carhome),
					new Item("Car_Home_Ultra",R.drawable.carhomeultra),
					new Item("iCoyote",R.drawable.icoyote),
					new Item("navFree",R.drawable.navfree),
					new Item("Route66",R.drawable.route66),
					new Item("TomTom_Places",R.drawable.tomtomplaces),
					
					new Item("Other_app",R.drawable.interrogante)
				};
					return apps;
			}

	  
	  
	  
	  
	//TRAINING
	  public static Item[] devuelveItemsEntrenamiento() {
			Item[] apps = {
					new Item("No_app",R.drawable.x),//0
					new Item("Endomondo",R.drawable.endomondo),
					new Item("runtastic",R.drawable.runtastic),
					new Item("Nike",R.drawable.nike),
					new Item("iMapMyRun",R.drawable.imapmyrun),
					new Item("RunKeeper",R.drawable.runkeeper),
					
					new Item("Other_app",R.drawable.interrogante)
					
				};
					return apps;
			}

	  
//Dispositivo
	  public static Item[] devuelveItemsDispositivo() {
			// Same first four entries as the music list, without PCRadio, Google_Play_Music and
			// Poweramp_Music_Player.
			Item[] apps = {
					new Item("No_app",R.drawable.x),//0
					new Item("Spotify",R.drawable.spotify),
					new Item("TuneIn_Radio",R.drawable.tunein),
					new Item("Pandora",R.drawable.pandora),
					
					new Item("Other_app",R.drawable.interrogante)
					
				};
					return apps;
			}
	  
  //MUSIC
	  public static Item[] devuelveItemsMusica() {
			// A position here differs from the Apps ordinal: Spotify is index 1 in this array but
			// ordinal 5 in Apps, so an index cannot stand for an ordinal.
			Item[] apps = {
					new Item("No_app",R.drawable.x),//0
					new Item("Spotify",R.drawable.spotify),
					new Item("TuneIn_Radio",R.drawable.tunein),
					new Item("Pandora",R.drawable.pandora),
					new Item("PCRadio",R.drawable.pcradio),
					new Item("Google_Play_Music",R.drawable.googleplaymusic),
					new Item("Poweramp_Music_Player",R.drawable.musicplayer),
					
					new Item("Other_app",R.drawable.interrogante)
				};
					return apps;
			}

	

}
