/*
 * Drives ListaDispositivosBTActivity through its dialogs with one paired device. Each test checks
 * both the row text and the value BaseDeDatos returns for the address. abreLista runs before each
 * test, and elige clicks the row and then picks one position in each dialog in turn.
 */
package com.ixlanex.lanzadorapps.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import com.ixlanex.BaseDeDatos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.LinkedHashSet;

@RunWith(RobolectricTestRunner.class)
public class ListaDispositivosBTActivityTest {

	static final String DIRECCION = "00:11:22:33:44:55";
	private ListaDispositivosBTActivity actividad;

	// Empareja un dispositivo con Robolectric y abre la lista
	@Before
	public void abreLista() {
		BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice coche = adaptador.getRemoteDevice(DIRECCION);
		shadowOf(coche).setName("Coche");
		// With a single device, the only row is at position 0.
		shadowOf(adaptador).setBondedDevices(new LinkedHashSet<>(Arrays.asList(coche)));
		actividad = Robolectric.setupActivity(ListaDispositivosBTActivity.class);
	}

	private String fila() {
		// This fails if a save ever adds a row instead of rewriting the existing one.
		assertEquals(1, actividad.getListAdapter().getCount());
		return actividad.getListAdapter().getItem(0).toString();
	}

	// Pulsa el dispositivo y elige en cada diálogo la posición dada, que muestra su icono
	private void elige(int... posiciones) {
		// Opens the category dialog. Each click below opens the next dialog, so a second position
		// applies to the app list.
		shadowOf(actividad.getListView()).performItemClick(0);
		for (int posicion : posiciones) {
			AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
			// Builds the item view directly to check that adaptadorConIconos put a left drawable
			// on it.
			TextView texto = (TextView) dialogo.getListView().getAdapter().getView(posicion, null, dialogo.getListView());
			assertNotNull(texto.getCompoundDrawables()[0]);
			shadowOf(dialogo).clickOnItem(posicion);
		}
	}

	@Test
	public void asignaYCambiaLaAppDelDispositivo() {
		assertEquals("Coche\n" + DIRECCION, fila());
		elige(0, 2); // Car, Waze
		assertEquals("Coche\n" + DIRECCION + "  Waze", fila());
		assertEquals("Waze", BaseDeDatos.recuperaAppBT(actividad, DIRECCION));
		// A second choice overwrites the stored app rather than adding anything.
		elige(2, 1); // Music, Spotify
		assertEquals("Coche\n" + DIRECCION + "  Spotify", fila());
		assertEquals("Spotify", BaseDeDatos.recuperaAppBT(actividad, DIRECCION));
	}

	@Test
	public void noAppGuardaNoAppSinSegundoDialogo() {
		// Only one position is given, because position 3 saves at once and opens no app dialog.
		elige(3);
		assertEquals("No_app", BaseDeDatos.recuperaAppBT(actividad, DIRECCION));
		assertEquals("Coche\n" + DIRECCION + "  No_app", fila());
	}
}
