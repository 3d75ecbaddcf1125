/*
 * Drives the verifier window end to end against a live MySQL server and asserts on substrings of
 * the report it prints. One helper runs raw SQL as root, and a reset before every test reloads the
 * schema script. verificar() builds the window, clicks its button and returns the text area
 * contents. Every test changes the same server, so each starts from the reset state.
 */
package verificar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the window as main builds it against the local server: each test loads the correct
 * 'vuelos' schema as root (empty password), breaks it with the given statements, clicks
 * "iniciar verificación" and reads the text area.
 */
class principalTest {

	/**
	 * allowMultiQueries=true lets one execute() run the whole schema script or several
	 * semicolon-separated statements in a single string.
	 */
	private static final String URL = "jdbc:mysql://localhost:3306/?allowMultiQueries=true";

	/**
	 * Each call opens and closes its own root connection, so session state such as USE vuelos does
	 * not carry over to later calls.
	 */
	private static void ejecutar(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(URL, "root", ""); Statement st = c.createStatement()) {
			st.execute(sql);
		}
	}

	@BeforeEach
	void cargarEsquemaCorrecto() throws Exception {
		// The script must be on the test classpath as /vuelos.sql and is sent in one call, decoded
		// as UTF-8.
		ejecutar(new String(principalTest.class.getResourceAsStream("/vuelos.sql").readAllBytes(),
				StandardCharsets.UTF_8));
	}

	/**
	 * Depth-first search returning the first component of the requested type in container order,
	 * or null, so verificar acts on whichever JButton and JTextArea come first.
	 */
	private static <T> T buscar(Container c, Class<T> tipo) {
		for (Component h : c.getComponents()) {
			if (tipo.isInstance(h)) return tipo.cast(h);
			if (h instanceof Container) {
				T t = buscar((Container) h, tipo);
				if (t != null) return t;
			}
		}
		return null;
	}

	private static String verificar() throws Exception {
		// A one-element array carries the result out of the lambda, whose captured locals must be
		// effectively final.
		String[] salida = new String[1];
		// invokeAndWait runs creation, click and read on the event dispatch thread and blocks
		// until they finish; doClick runs listeners synchronously, so the report is read after the
		// handler returns.
		SwingUtilities.invokeAndWait(() -> {
			principal ventana = new principal();
			buscar(ventana.getContentPane(), JButton.class).doClick();
			salida[0] = buscar(ventana.getContentPane(), JTextArea.class).getText();
			ventana.dispose();
		});
		return salida[0];
	}

	@Test
	void esquemaCorrecto() throws Exception {
		String salida = verificar();
		assertTrue(salida.contains("La base de datos es correcta!!!"), salida);
		assertFalse(salida.contains("ERROR!"), salida);
		// Counting 'admin' sessions after the run checks that the verifier left none of its
		// connections open.
		try (Connection c = DriverManager.getConnection(URL, "root", ""); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER='admin'")) {
			rs.next();
			assertEquals(0, rs.getInt(1), "conexiones de admin abiertas");
		}
	}

	@Test
	void esquemaConErrores() throws Exception {
		// Each statement breaks one rule matched by an entry in the list below; USE vuelos is
		// needed because the URL names no database.
		ejecutar("USE vuelos; DROP TABLE reserva_vuelo_clase;"
				+ " ALTER TABLE modelos_avion ADD COLUMN capacidad INT, MODIFY cabinas INT NOT NULL;"
				+ " ALTER TABLE pasajeros DROP COLUMN nacionalidad;"
				+ " ALTER TABLE instancias_vuelo MODIFY estado VARCHAR(15) NOT NULL;"
				+ " ALTER TABLE reservas DROP FOREIGN KEY fk_reservas_empleado, DROP FOREIGN KEY fk_reservas_pasajero;"
				+ " ALTER TABLE reservas ENGINE=MyISAM;"
				+ " ALTER TABLE empleados DROP PRIMARY KEY;"
				+ " DROP USER 'cliente'@'%';");
		String salida = verificar();
		for (String error : new String[] {
				"Debe existir una tabla llamada 'reserva_vuelo_clase'",
				"El campo 'capacidad' no es requerido o tiene un nombre incorrecto en la tabla 'modelos_avion'",
				"El campo: 'cabinas' de la tabla 'modelos_avion' debe ser No signado (UNSIGNED)",
				"Debe existir un campo 'nacionalidad' dentro de la tabla 'pasajeros'",
				"El campo: 'estado' de la tabla 'instancias_vuelo' debe permitir valores nulos (NULL)",
				"El campo: 'legajo' de la tabla 'empleados' debe formar parte de la llave",
				"La tabla: 'reservas' debe ser de tipo: 'innodb'.",
				"Llave Foranea mal definida: El/los campos: legajo, de la tabla: 'reservas'",
				"Debe existir un usuario 'cliente' con clave= 'cliente'" }) {
			assertTrue(salida.contains("ERROR! " + error), error + "\n" + salida);
		}
		assertTrue(salida.contains("Corrija los errores mencionados"), salida);
	}

	@Test
	void conexionAdminFallida() throws Exception {
		String[][] casos = {
				{ "ALTER USER 'admin'@'%' IDENTIFIED BY 'otra'",
						"No se puede acceder a la base de datos 'vuelos' a traves del usuario 'admin'" },
				{ "DROP DATABASE vuelos", "Error al conectar al servidor de MySQL Unknown database 'vuelos'" } };
		for (String[] caso : casos) {
			// Reloads the schema per case because @BeforeEach runs once per method and the first
			// case changes the admin password.
			cargarEsquemaCorrecto();
			ejecutar(caso[0]);
			String salida = verificar();
			assertTrue(salida.contains("ERROR! " + caso[1]), salida);
			// After a failed connection no table check may appear in the report.
			assertFalse(salida.contains("Verificando la tabla"), salida);
			assertTrue(salida.contains("Corrija los errores mencionados"), salida);
		}
	}
}
