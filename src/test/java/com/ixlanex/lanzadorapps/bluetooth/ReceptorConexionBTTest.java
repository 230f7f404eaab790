/*
 * Sends Bluetooth connect and disconnect broadcasts that reach ReceptorConexionBT through the
 * manifest, then checks their effects: which activity starts, and which position row lands in the
 * database. Broadcast delivery is queued on the main looper, so emite must idle that looper before
 * any assertion runs.
 */
package com.ixlanex.lanzadorapps.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.ixlanex.BaseDeDatos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceptorConexionBTTest {

	private final Application app = RuntimeEnvironment.getApplication();

	// Envía el broadcast como lo haría el sistema y lo entrega al receptor del manifest
	private void emite(String accion) {
		// This is the same address the tests store apps against.
		BluetoothDevice coche = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		app.sendBroadcast(new Intent(accion).putExtra(BluetoothDevice.EXTRA_DEVICE, coche));
		// Runs the queued broadcast so the receiver has finished before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alConectarAbreLaAppGuardada() {
		ComponentName waze = new ComponentName("com.waze", "com.waze.Principal");
		// Registers a launcher activity for com.waze so getLaunchIntentForPackage can find it.
		// Without it, the Waze case would also start nothing.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(waze);
		IntentFilter lanzador = new IntentFilter(Intent.ACTION_MAIN);
		lanzador.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(waze, lanzador);

		emite(BluetoothDevice.ACTION_ACL_CONNECTED);
		assertNull(shadowOf(app).getNextStartedActivity()); // sin app guardada
		BaseDeDatos.actualizaAppBT(app, "Coche", "00:11:22:33:44:55", "Other_app");
		emite(BluetoothDevice.ACTION_ACL_CONNECTED);
		// A stored name alone is not enough: it must map to a package with a launcher activity.
		assertNull(shadowOf(app).getNextStartedActivity()); // sin paquete

		BaseDeDatos.actualizaAppBT(app, "Coche", "00:11:22:33:44:55", "Waze");
		emite(BluetoothDevice.ACTION_ACL_CONNECTED);
		// The launch intent resolves to the component registered above.
		assertEquals(waze, shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void alDesconectarGuardaLaPosicion() {
		Location posicion = new Location(LocationManager.GPS_PROVIDER);
		posicion.setLatitude(40.98);
		posicion.setLongitude(-3.70);
		// Fakes the GPS fix that the receiver reads with getLastKnownLocation.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, posicion);

		emite(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		// Opens the same database directly to read the row the receiver wrote, identified by
		// codigo 1.
		Cursor fila = new BaseDeDatos(app, "LocalizacionVehiculo", null, 1).getReadableDatabase()
				.rawQuery("select latitud, longitud, valido from LocalizacionVehiculo where codigo=?", new String[]{"1"});
		fila.moveToFirst();
		// getInt keeps only the integer part, so 40.98 reads as 40 and -3.70 as -3. The third
		// value is the valido flag, which must be 1.
		assertArrayEquals(new int[]{40, -3, 1}, new int[]{fila.getInt(0), fila.getInt(1), fila.getInt(2)});
		fila.close();
	}
}
