/*
 * Runs ListaDispositivosBTActivity under Robolectric with two faked paired devices and prints its
 * rows. Nothing is asserted, so the test only shows what the list would display.
 */
package com.ixlanex.lanzadorapps;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.ListAdapter;

import com.ixlanex.lanzadorapps.bluetooth.ListaDispositivosBTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * Arranca la app con Robolectric en lugar del teléfono: empareja dos dispositivos, abre
 * ListaDispositivosBTActivity e imprime cada fila de la lista. mvn -B -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arranca() {
		BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> emparejados = new HashSet<BluetoothDevice>();
		// Each entry is a name and an address, and getRemoteDevice rejects an address that is not
		// in the standard colon-separated format.
		String[][] dispositivos = {{"Coche", "00:11:22:33:44:55"}, {"Auriculares", "66:77:88:99:AA:BB"}};
		for (String[] d : dispositivos) {
			BluetoothDevice dispositivo = adaptador.getRemoteDevice(d[1]);
			shadowOf(dispositivo).setName(d[0]);
			emparejados.add(dispositivo);
		}
		// A HashSet has no fixed order, so the printed rows may come out in either order.
		shadowOf(adaptador).setBondedDevices(emparejados);

		// setupActivity runs onCreate, which reads the bonded set configured above.
		ListAdapter lista = Robolectric.setupActivity(ListaDispositivosBTActivity.class).getListAdapter();
		for (int i = 0; i < lista.getCount(); i++)
			System.out.println(lista.getItem(i).toString().replace('\n', ' '));
	}
}
