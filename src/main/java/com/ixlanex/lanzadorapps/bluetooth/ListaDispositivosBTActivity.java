/*
 * Builds a list with one row per paired Bluetooth device, showing its name, its address and the
 * app stored for it in BaseDeDatos. Tapping a row opens a category dialog and then an app dialog,
 * both drawn by adaptadorConIconos. The chosen name is saved against the device address through
 * guardaApp, which then rebuilds the rows. Rows and dispositivos keep the same order, so a clicked
 * position indexes straight into dispositivos.
 */
package com.ixlanex.lanzadorapps.bluetooth;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlanex.BaseDeDatos;
import com.ixlanex.lanzadorapps.Aplicaciones;
import com.ixlanex.lanzadorapps.Aplicaciones.Categoria;

import java.util.ArrayList;
import java.util.List;

/**
 * Lista los dispositivos Bluetooth emparejados con la app guardada para cada uno; al pulsar uno se
 * elige categoría y app.
 */
public class ListaDispositivosBTActivity extends ListActivity {

	// Texto e icono de una categoría o app en los diálogos
	public static class Item {
		/**
		 * Used as the row label through toString, and also parsed with Categoria.valueOf or saved
		 * as the app name, so it must match those constant names exactly.
		 */
		public final String text;
		/**
		 * Drawable resource id drawn to the left of the text.
		 */
		public final int icon;

		public Item(String text, int icon) {
			this.text = text;
			this.icon = icon;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/**
	 * Filled once in onCreate, so the row at position i always describes dispositivos.get(i).
	 */
	private final List<BluetoothDevice> dispositivos = new ArrayList<BluetoothDevice>();
	private ArrayAdapter<String> filas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Copies the bonded set into a list so its order stays fixed for later clicks.
		dispositivos.addAll(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
		filas = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		setListAdapter(filas);
		rellenaLista();
	}

	// Una fila por dispositivo: nombre, dirección y app guardada
	private void rellenaLista() {
		// Clearing first keeps exactly one row per device when this runs again after each save.
		filas.clear();
		for (BluetoothDevice dispositivo : dispositivos) {
			String app = BaseDeDatos.recuperaAppBT(this, dispositivo.getAddress());
			// For example, "Coche\n00:11:22:33:44:55  Waze". With nothing stored, the two spaces
			// and the app name are left out.
			filas.add(dispositivo.getName() + "\n" + dispositivo.getAddress()
					+ (TextUtils.isEmpty(app) ? "" : "  " + app));
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		final BluetoothDevice dispositivo = dispositivos.get(position);
		final Item[] categorias = Aplicaciones.devuelveCategorias();
		new AlertDialog.Builder(this)
				.setTitle(dispositivo.getName())
				.setAdapter(adaptadorConIconos(categorias), (dialog, which) -> {
					// Position 3 of the category list saves "No_app" at once and opens no second
					// dialog. Any other position parses its text as a Categoria, so every category
					// text must equal a constant name.
					if (which == 3) // No_App
						guardaApp(dispositivo, "No_app");
					else
						eligeApp(dispositivo, Categoria.valueOf(categorias[which].text));
				})
				.show();
	}

	private void eligeApp(final BluetoothDevice dispositivo, Categoria categoria) {
		final Item[] apps = Aplicaciones.devuelve_Categoria(categoria);
		new AlertDialog.Builder(this)
				.setTitle(categoria.name())
				.setAdapter(adaptadorConIconos(apps), (dialog, which) -> guardaApp(dispositivo, apps[which].text))
				.show();
	}

	private void guardaApp(BluetoothDevice dispositivo, String app) {
		// The value is keyed by address, and rellenaLista then shows the new app in that device's
		// row.
		BaseDeDatos.actualizaAppBT(this, dispositivo.getName(), dispositivo.getAddress(), app);
		rellenaLista();
	}

	// Cada item con su icono a la izquierda del texto
	private ListAdapter adaptadorConIconos(final Item[] items) {
		return new ArrayAdapter<Item>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// select_dialog_item is a TextView with id text1, so the cast holds, and the super
				// call fills its text from Item.toString.
				TextView texto = (TextView) super.getView(position, convertView, parent);
				// The icon is set on every call, so a recycled view never keeps the previous
				// item's icon. The padding is given in pixels.
				texto.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);
				texto.setCompoundDrawablePadding(16);
				return texto;
			}
		};
	}
}
