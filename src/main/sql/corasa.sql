-- Documentos de Tactica ya procesados por el extractor (TacticaBDE.getProcesados y guardaDocumento).
CREATE DATABASE IF NOT EXISTS corasa;

CREATE TABLE IF NOT EXISTS corasa.procesados (
	folio_fac VARCHAR(50) NOT NULL PRIMARY KEY
);
