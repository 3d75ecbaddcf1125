# Un esquema 'vuelos' correcto y sus tres usuarios, tal como los verifica principal.
DROP DATABASE IF EXISTS vuelos;
CREATE DATABASE vuelos;
USE vuelos;

CREATE TABLE ubicaciones (
  pais VARCHAR(40) NOT NULL, estado VARCHAR(40) NOT NULL, ciudad VARCHAR(40) NOT NULL, huso INT NOT NULL,
  PRIMARY KEY (pais, estado, ciudad)
) ENGINE=InnoDB;

CREATE TABLE aeropuertos (
  codigo VARCHAR(45) NOT NULL, nombre VARCHAR(40) NOT NULL, telefono VARCHAR(20) NOT NULL,
  direccion VARCHAR(40) NOT NULL, pais VARCHAR(40) NOT NULL, estado VARCHAR(40) NOT NULL, ciudad VARCHAR(40) NOT NULL,
  PRIMARY KEY (codigo),
  CONSTRAINT fk_aeropuertos_ubicacion FOREIGN KEY (pais, estado, ciudad) REFERENCES ubicaciones (pais, estado, ciudad)
) ENGINE=InnoDB;

CREATE TABLE vuelos_programados (
  numero VARCHAR(10) NOT NULL, aeropuerto_salida VARCHAR(45) NOT NULL, aeropuerto_llegada VARCHAR(45) NOT NULL,
  PRIMARY KEY (numero),
  CONSTRAINT fk_vuelos_salida FOREIGN KEY (aeropuerto_salida) REFERENCES aeropuertos (codigo),
  CONSTRAINT fk_vuelos_llegada FOREIGN KEY (aeropuerto_llegada) REFERENCES aeropuertos (codigo)
) ENGINE=InnoDB;

CREATE TABLE modelos_avion (
  modelo VARCHAR(20) NOT NULL, fabricante VARCHAR(20) NOT NULL,
  cabinas INT UNSIGNED NOT NULL, cant_asientos INT UNSIGNED NOT NULL,
  PRIMARY KEY (modelo)
) ENGINE=InnoDB;

CREATE TABLE salidas (
  vuelo VARCHAR(10) NOT NULL, dia ENUM('Do','Lu','Ma','Mi','Ju','Vi','Sa') NOT NULL,
  hora_sale TIME NOT NULL, hora_llega TIME NOT NULL, modelo_avion VARCHAR(20) NOT NULL,
  PRIMARY KEY (vuelo, dia),
  CONSTRAINT fk_salidas_vuelo FOREIGN KEY (vuelo) REFERENCES vuelos_programados (numero),
  CONSTRAINT fk_salidas_modelo FOREIGN KEY (modelo_avion) REFERENCES modelos_avion (modelo)
) ENGINE=InnoDB;

CREATE TABLE instancias_vuelo (
  vuelo VARCHAR(10) NOT NULL, fecha DATE NOT NULL, dia ENUM('Do','Lu','Ma','Mi','Ju','Vi','Sa') NOT NULL,
  estado VARCHAR(15),
  PRIMARY KEY (vuelo, fecha),
  CONSTRAINT fk_instancias_salida FOREIGN KEY (vuelo, dia) REFERENCES salidas (vuelo, dia)
) ENGINE=InnoDB;

CREATE TABLE clases (
  nombre VARCHAR(20) NOT NULL, porcentaje DECIMAL(2,2) UNSIGNED NOT NULL,
  PRIMARY KEY (nombre)
) ENGINE=InnoDB;

CREATE TABLE comodidades (
  codigo INT UNSIGNED NOT NULL, descripcion TEXT NOT NULL,
  PRIMARY KEY (codigo)
) ENGINE=InnoDB;

CREATE TABLE pasajeros (
  doc_tipo VARCHAR(45) NOT NULL, doc_nro INT UNSIGNED NOT NULL, nombre VARCHAR(20) NOT NULL,
  apellido VARCHAR(20) NOT NULL, direccion VARCHAR(40) NOT NULL, telefono VARCHAR(15) NOT NULL,
  nacionalidad VARCHAR(20) NOT NULL,
  PRIMARY KEY (doc_tipo, doc_nro)
) ENGINE=InnoDB;

CREATE TABLE empleados (
  legajo INT UNSIGNED NOT NULL, password CHAR(32) NOT NULL, doc_tipo VARCHAR(45) NOT NULL,
  doc_nro INT UNSIGNED NOT NULL, nombre VARCHAR(20) NOT NULL, apellido VARCHAR(20) NOT NULL,
  direccion VARCHAR(40) NOT NULL, telefono VARCHAR(15) NOT NULL,
  PRIMARY KEY (legajo)
) ENGINE=InnoDB;

CREATE TABLE brinda (
  vuelo VARCHAR(10) NOT NULL, dia ENUM('Do','Lu','Ma','Mi','Ju','Vi','Sa') NOT NULL, clase VARCHAR(20) NOT NULL,
  precio DECIMAL(7,2) UNSIGNED NOT NULL, cant_asientos SMALLINT UNSIGNED NOT NULL,
  PRIMARY KEY (vuelo, dia, clase),
  CONSTRAINT fk_brinda_salida FOREIGN KEY (vuelo, dia) REFERENCES salidas (vuelo, dia),
  CONSTRAINT fk_brinda_clase FOREIGN KEY (clase) REFERENCES clases (nombre)
) ENGINE=InnoDB;

CREATE TABLE posee (
  clase VARCHAR(20) NOT NULL, comodidad INT UNSIGNED NOT NULL,
  PRIMARY KEY (clase, comodidad),
  CONSTRAINT fk_posee_clase FOREIGN KEY (clase) REFERENCES clases (nombre),
  CONSTRAINT fk_posee_comodidad FOREIGN KEY (comodidad) REFERENCES comodidades (codigo)
) ENGINE=InnoDB;

CREATE TABLE reservas (
  numero INT UNSIGNED NOT NULL AUTO_INCREMENT, doc_tipo VARCHAR(45) NOT NULL, doc_nro INT UNSIGNED NOT NULL,
  legajo INT UNSIGNED NOT NULL, fecha DATE NOT NULL, vencimiento DATE NOT NULL, estado VARCHAR(15) NOT NULL,
  PRIMARY KEY (numero),
  CONSTRAINT fk_reservas_pasajero FOREIGN KEY (doc_tipo, doc_nro) REFERENCES pasajeros (doc_tipo, doc_nro),
  CONSTRAINT fk_reservas_empleado FOREIGN KEY (legajo) REFERENCES empleados (legajo)
) ENGINE=InnoDB;

CREATE TABLE reserva_vuelo_clase (
  numero INT UNSIGNED NOT NULL, vuelo VARCHAR(10) NOT NULL, fecha_vuelo DATE NOT NULL, clase VARCHAR(20) NOT NULL,
  PRIMARY KEY (numero, vuelo, fecha_vuelo),
  CONSTRAINT fk_rvc_reserva FOREIGN KEY (numero) REFERENCES reservas (numero),
  CONSTRAINT fk_rvc_instancia FOREIGN KEY (vuelo, fecha_vuelo) REFERENCES instancias_vuelo (vuelo, fecha),
  CONSTRAINT fk_rvc_clase FOREIGN KEY (clase) REFERENCES clases (nombre)
) ENGINE=InnoDB;

DROP USER IF EXISTS 'admin'@'%', 'empleado'@'%', 'cliente'@'%';
CREATE USER 'admin'@'%' IDENTIFIED BY 'admin';
GRANT ALL PRIVILEGES ON vuelos.* TO 'admin'@'%';
CREATE USER 'empleado'@'%' IDENTIFIED BY 'empleado';
GRANT SELECT ON vuelos.* TO 'empleado'@'%';
CREATE USER 'cliente'@'%' IDENTIFIED BY 'cliente';
GRANT SELECT ON vuelos.* TO 'cliente'@'%';
