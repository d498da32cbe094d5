/*
 * Sustituto del host Corasa (com.welrorel.cfdicore): la configuración del host, leída de
 * Sistema/configCFDi.xml: una empresa y una sucursal (stubs/Sistema/configCFDi.xml es una configuración lista).
 */
package com.welrorel.cfdicore.configuracion.cfdi;

import com.welrorel.cfdicore.configuracion.Configuracion;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ConfiguracionCFDi extends Configuracion {

	private static ConfiguracionCFDi instance;

	private final ConfiguracionEmpresaCFDi empresa;
	private final ConfiguracionSucursalCFDi sucursal;

	private ConfiguracionCFDi(File xml) throws IOException {
		super(xml);
		empresa = new ConfiguracionEmpresaCFDi(getConfiguracionL("empresa.id"), getConfiguracion("empresa.cp"));
		sucursal = new ConfiguracionSucursalCFDi(getConfiguracion("sucursal.serie"), getConfiguracionL("sucursal.idEmpresa"),
				getConfiguracion("sucursal.txt"));
	}

	public static ConfiguracionCFDi getInstance() throws IOException {
		if (instance == null)
			instance = new ConfiguracionCFDi(new File("Sistema" + File.separator + "configCFDi.xml"));
		return instance;
	}

	public Configuracion getConfiguracionDatabase() {
		return this;
	}

	public List<ConfiguracionEmpresaCFDi> getEmpresas() {
		return List.of(empresa);
	}

	public ConfiguracionSucursalCFDi getSucursal(String serie) throws Exception {
		if (!serie.equals(sucursal.serie))
			throw new Exception("No hay sucursal con la serie '" + serie + "'.");
		return sucursal;
	}

	public ConfiguracionEmpresaCFDi getEmpresaId(long id) {
		return empresa.id == id ? empresa : null;
	}
}
