/*
 * Reacts to Bluetooth link broadcasts. On connect, it looks up the app stored for the device
 * address and launches it; on disconnect, it stores the last GPS fix through BaseDeDatos. Both
 * branches work through the same database that ListaDispositivosBTActivity writes.
 */
package com.ixlanex.lanzadorapps.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import com.ixlanex.BaseDeDatos;
import com.ixlanex.lanzadorapps.Aplicaciones;
import com.ixlanex.lanzadorapps.Aplicaciones.Apps;

/**
 * Al conectar un dispositivo emparejado abre su app guardada; al desconectar guarda la última
 * posición conocida del vehículo.
 */
public class ReceptorConexionBT extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
			// Any other action falls through both branches and is ignored.
			BluetoothDevice dispositivo = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			abreApp(context, BaseDeDatos.recuperaAppBT(context, dispositivo.getAddress()));
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
			LocationManager localizacion = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// This returns null when the GPS provider has no fix, and in that case nothing is
			// stored.
			Location posicion = localizacion.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (posicion != null)
				BaseDeDatos.guardaPosicionenBD(context, posicion.getLatitude(), posicion.getLongitude());
		}
	}

	// Abre la app por su intent de lanzamiento; sin app, No_app, Other_app o no instalada no hace nada
	private void abreApp(Context context, String app) {
		// When nothing is stored for the address, the name is empty or null and nothing is
		// launched.
		if (TextUtils.isEmpty(app))
			return;
		// Apps.valueOf throws for a name that is not an Apps constant, so stored values must be
		// constant names. getLaunchIntentForPackage returns null when the package has no launcher
		// activity.
		Intent lanzar = context.getPackageManager()
				.getLaunchIntentForPackage(Aplicaciones.devuelve_Paquete(Apps.valueOf(app)));
		if (lanzar == null) {
			Log.i("APPlauncher-BT", "Sin app instalada para " + app);
			return;
		}
		// This flag is needed because the receiver's Context is not an Activity.
		lanzar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(lanzar);
	}
}
