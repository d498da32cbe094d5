-- Sustituto de la base de datos del ERP Tactica: solo las tablas y columnas que leen las consultas de TacticaBDE.
-- Se carga en la base de datos que se configure en el extractor (p. ej. mysql tactica < stubs/tactica.sql).

CREATE TABLE facturas (
	ID INT AUTO_INCREMENT PRIMARY KEY,
	Nombre VARCHAR(60),
	Numero VARCHAR(30),
	IDFiscalFactura VARCHAR(36),
	RecID VARCHAR(36) NOT NULL,
	IDPedido VARCHAR(36),
	Subtotal DECIMAL(18,4),
	NroMoneda INT,
	IDCotizacionMoneda VARCHAR(36),
	Total DECIMAL(18,4),
	Impuesto DECIMAL(18,4),
	NroOrden VARCHAR(30),
	FechaCreacion DATETIME,
	Estado INT
);

CREATE TABLE fiscal (
	RecID VARCHAR(36) PRIMARY KEY,
	RazonSocial VARCHAR(200),
	NroImpuesto1 VARCHAR(20),
	IDDireccion VARCHAR(36)
);

CREATE TABLE direcciones (
	RecID VARCHAR(36) PRIMARY KEY,
	Calle VARCHAR(200),
	Localidad VARCHAR(100),
	Ciudad VARCHAR(100),
	Provincia VARCHAR(100),
	CP VARCHAR(10)
);

CREATE TABLE adicional (
	IDRef VARCHAR(36),
	Campo1 VARCHAR(100),
	Campo2 VARCHAR(100)
);

CREATE TABLE comercial (
	IDRef VARCHAR(36),
	FormaPago VARCHAR(100)
);

CREATE TABLE monedacotizaciones (
	RecID VARCHAR(36) PRIMARY KEY,
	CotMoneda2 DECIMAL(18,4)
);

CREATE TABLE facturasitems (
	IDFactura VARCHAR(36),
	IDProducto VARCHAR(36),
	Codigo VARCHAR(30),
	Cantidad DECIMAL(18,4),
	Unidad VARCHAR(30),
	Descripcion VARCHAR(500),
	ImporteUnitario1 DECIMAL(18,4),
	Impuesto DECIMAL(5,2),
	ImporteImpuesto1 DECIMAL(18,4),
	ImporteImpuesto2 DECIMAL(18,4)
);

CREATE TABLE productos (
	RecID VARCHAR(36) PRIMARY KEY,
	TipoProducto VARCHAR(10),
	CodElectronico VARCHAR(10)
);

CREATE TABLE financiacioncuotas (
	IDFactura VARCHAR(36),
	IDPedido VARCHAR(36),
	Numero INT
);

CREATE TABLE pedidos (
	RecID VARCHAR(36) PRIMARY KEY
);
