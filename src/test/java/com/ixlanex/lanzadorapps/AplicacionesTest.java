/*
 * Checks the lists returned by Aplicaciones. Each category list must start with No_app and end
 * with Other_app, every icon must resolve to a drawable, and every listed app name must be an Apps
 * constant with a usable package.
 */
package com.ixlanex.lanzadorapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ixlanex.lanzadorapps.Aplicaciones.Apps;
import com.ixlanex.lanzadorapps.Aplicaciones.Categoria;
import com.ixlanex.lanzadorapps.bluetooth.ListaDispositivosBTActivity.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AplicacionesTest {

	/**
	 * Only these three categories are checked.
	 */
	private static final Categoria[] CATEGORIAS = {Categoria.Car, Categoria.Training, Categoria.Music};

	@Test
	public void listasEmpiezanPorNoAppAcabanEnOtherAppYSusIconosCargan() {
		// Wrapped in a new ArrayList because Arrays.asList is fixed size and the category lists
		// are added below.
		List<Item[]> listas = new ArrayList<Item[]>(Arrays.asList(Aplicaciones.devuelveCategorias(),
				Aplicaciones.devuelveItems(), Aplicaciones.devuelveItemsDispositivo()));
		for (Categoria categoria : CATEGORIAS) {
			Item[] apps = Aplicaciones.devuelve_Categoria(categoria);
			assertEquals("No_app", apps[0].toString());
			assertEquals("Other_app", apps[apps.length - 1].toString());
			listas.add(apps);
		}
		for (Item[] lista : listas)
			for (Item item : lista)
				assertNotNull(item.text, RuntimeEnvironment.getApplication().getDrawable(item.icon));
	}

	@Test
	public void cadaAppListadaEsUnaConstanteConPaquete() {
		for (Categoria categoria : CATEGORIAS)
			for (Item item : Aplicaciones.devuelve_Categoria(categoria)) {
				// This throws for a text that is not an Apps constant, which fails the test.
				Apps app = Apps.valueOf(item.text);
				String paquete = Aplicaciones.devuelve_Paquete(app);
				// No_app and Other_app are exempt; every other package must be non-empty and must
				// not contain '='.
				if (app != Apps.No_app && app != Apps.Other_app)
					assertFalse(item.text + ": " + paquete, paquete.isEmpty() || paquete.contains("="));
			}
	}
}
