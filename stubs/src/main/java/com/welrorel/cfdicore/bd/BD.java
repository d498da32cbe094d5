/* Sustituto del host Corasa (com.welrorel.cfdicore): conexión sql2o a una base de datos (tipo "MySQL": MySQL Connector/J). */
package com.welrorel.cfdicore.bd;

import org.sql2o.Connection;
import org.sql2o.Sql2o;

public class BD {

	private final Sql2o sql2o;

	public BD(String host, String tipo, String bd, String usuario, String password) {
		sql2o = new Sql2o("jdbc:" + tipo.toLowerCase() + "://" + host + "/" + bd, usuario, password);
	}

	public Connection getConnection() {
		return sql2o.open();
	}
}
