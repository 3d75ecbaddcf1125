package verificar;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class principal extends JFrame {

	private JTextArea textArea = new JTextArea();// area de texto para salida
	
	private Boolean hubo_error;// para indicar que existieron errores durante la verificacion
	private String baseDatos;//base de datos principal (autorizado a todos los privilegios)
	private String usuarioPpal;//usuario principal (autorizado a todos los privilegios)
	private String clavePpal;//clave usuario principal (autorizado a todos los privilegios)
	
 
	public static void main(String[] args) {//metodo principal de la aplicacion
		// The window is built and shown on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				principal inst = new principal();
				inst.setLocationRelativeTo(null);// centrar la ventana
				inst.setVisible(true);
			}
		});
	}

	public principal() {//constructor del objeto principal (ventana principal de aplicacion)
		setTitle("Verificador de esquemas B.D. Vuelos");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);// evento al presionar la 'x'
		setSize(800, 600);//tamaño principal
		
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));
		
		JPanel panel = new JPanel();
		getContentPane().add(panel);
		panel.setLayout(new BorderLayout(0, 0));
		
		JButton boton_Iniciar = new JButton("iniciar verificación");
		panel.add(boton_Iniciar, BorderLayout.SOUTH);
		
		JScrollPane scrollPane = new JScrollPane();
		panel.add(scrollPane, BorderLayout.CENTER);
		scrollPane.setViewportView(textArea);
		textArea.setEditable(false);
		
		boton_Iniciar.addActionListener(new ActionListener() {//acciones a realizar al hacer click en el boton
            public void actionPerformed(ActionEvent evento) {
                // This runs on the Swing event thread, so the appended text appears only after
                // verificacion returns.
                verificacion();
            }
        });
		mostrar("presione 'iniciar verificación' y aguarde mientras se realiza la conexión con el servidor MySQL y la verificación de la base de datos \n");
	} 
	
	private void error(String S){//metodo para guardar las descripciones de los errores en el log de la aplicacion
		// Marks the text so errors stand out from the plain progress lines written by mostrar.
		textArea.append("\n        ERROR! "+S+"\n");//agrega (concatena) el string pasado en el parametro
		hubo_error=true;//indica que se detecto al menos un error durante verificacion
	}	
	
	private void mostrar(String S){//metodo para agregar texto al log de aplicacion (sin verificar si es un error)
		textArea.append(S);//agrega (concatena) el string pasado en el parametro
	}	
	
	 private void limpiar() {//metodo para limpiar el area de texto
		   textArea.setText("");
	}
	
	 private void cerrar(Connection conexionBD) {//metodo para cerrar la conexion (objeto connection) con el servidor MySQL
		  // Callers pass null when getConnection failed, so null is skipped.
		  if (conexionBD!=null){
			  try {
				     conexionBD.close();
				     conexionBD = null;
				} catch (SQLException ex) {//exception en caso de error al cerrar la conexion
					 mostrar("No se pudo cerrar la conexión con el servidor: "+ex.getMessage()+"\n");  
				}
		  }
	 }
	 
	 private void controlarAcceso(String bd,String usuario,String clave){//metodo para realizar una conexion con el servidor (primer acceso antes de verificar usuarios,tablas etc.)
		    Connection conexionBD=null;
		   // These fields are set even when the connection fails. existeTabla, validar_campo and
		   // validar_llave_foranea read them, so this method must run before any of those.
		   this.baseDatos=bd;
		   this.usuarioPpal=usuario;
		   this.clavePpal=clave;
		   
		   //-------------control de usuario principal (admin)
		    try{
		        // The login timeout is a DriverManager-wide setting, so it also applies to every
		        // later getConnection in this class.
		        DriverManager.setLoginTimeout(20);//timeout de conexion de 20 seg...
		    	conexionBD = DriverManager.getConnection("jdbc:mysql://localhost:3306/"+baseDatos+"?serverTimezone=America/Argentina/Buenos_Aires",usuario,clave);
		    }
		    catch (SQLException ex) {//exception en caso de error al conectar
		        // These two message fragments get their own advice. Any other SQLException is
		        // recorded with its message, so verificacion checks nothing else.
		        if (ex.getMessage().indexOf("link failure")>=0){
		    	 error("No se puede conectar con el servidor MySQL. Verifique que el servidor se encuentra corriendo en el puerto 3306 y vuelva a intentar.\nTambién puede ser que un firewall este bloqueando la conexión.");
		        }
		        else if (ex.getMessage().indexOf("Access denied")>=0){
		    	error("No se puede acceder a la base de datos '"+baseDatos+"' a traves del usuario '"+usuario+"'.\n Controle que exista una base de datos con nombre '"+baseDatos+"' y un usuario'"+usuario+"' con clave= '"+clave+"'.\n y todos los privilegios necesarios");
		       }
		        else {
		    	error("Error al conectar al servidor de MySQL "+ex.getMessage()+"\n");
		       }
		    }
		    catch (Exception ex) {//exception generica para otro tipo de error distinto a SQL Exception
		    	error("Error al conectar al servidor de MySQL "+ex.getMessage()+"\n");
		    }
		    // Closes the probe connection. The later checks open their own connections with the
		    // stored credentials.
		    cerrar(conexionBD);
	 }
	 
	  private void controlarUsuario(String baseDatos, String usuario, String clave) {//metodo para verificar un usuario y clave pasados en el parametro
		  Connection conexionBD=null;
		  try{//intenta conectarse con el usuario y la clave pasada en los parametros
			  conexionBD = DriverManager.getConnection("jdbc:mysql://localhost:3306/"+baseDatos+"?serverTimezone=America/Argentina/Buenos_Aires",usuario,clave);
		  }
		    catch (SQLException ex) {//exception si no se puede conectar con el usuario y clave solicitado
		    	  if (ex.getMessage().indexOf("Access denied")>=0){
		    	  mostrar(ex.getMessage()+"\n");
		    	  error("Debe existir un usuario '"+usuario+"' con clave= '"+clave+"' "+
		    	  "Puede ser que el usuario ya exista pero \n"+
		    			  "tenga otro nombre/password, o no tenga ningún privilegio sobre la B.D. '"+baseDatos+"'.\n"
   	                      + "También es posible que no se pueda acceder con el usuario debido a la existencia del usuario vacío. \n"+
		    	  "Elimine el usuario vacío del servidor MySQL con DROP USER ''@localhost y vuelva a intentar \n");
		    	    }
		     }
		    catch (Exception ex) {//exception generica para otro tipo de error distinto a SQL Exception
		    	error("Error al conectar al servidor de MySQL "+ex.getMessage()+"\n");
		    }
		    cerrar(conexionBD);
	 }
	  
	 /**
	  * Returns true when the admin user can describe the table. Extra columns and the storage
	  * engine are reported but do not change the result.
	  */
	 private boolean existeTabla(String tabla, String campos, String tipo) {//metodo para verificar existencia de tabla (y de algunos campos basicos)
		 Connection conexionBD=null;
		 mostrar("\n Verificando la tabla: '"+tabla+"'...");
         boolean existe=true;//flag para indicar si existe o no la tabla..
		    try{//intenta conectarse y obtener la estructura (describe) de la tabla
		    	conexionBD = DriverManager.getConnection("jdbc:mysql://localhost:3306/"+baseDatos+"?serverTimezone=America/Argentina/Buenos_Aires",usuarioPpal,clavePpal);
				    Statement stmt = conexionBD.createStatement(); 
				    // Used only as an existence probe, because describe fails when the table does
				    // not exist.
				    ResultSet rs = stmt.executeQuery("describe "+tabla);
				    stmt.close();
				    stmt=null;
				    rs.close();
				    rs=null;
		    }
		    catch (SQLException ex) {//exception si ocurre un error
		     // The exception text decides the report. A message containing "Table" means the table
		     // is missing, and one containing "Access denied" means a permission problem. In every
		     // SQLException case the table counts as absent.
		     if (ex.getMessage().indexOf("Table")>=0){ 
		    	 error("Debe existir una tabla llamada '"+tabla+"'\n");
		     }
		     if (ex.getMessage().indexOf("Access denied")>=0){
		    	 error("No se puede acceder la tabla '"+tabla+"' a traves del usuario '"+
		               usuarioPpal+"'.\n Verifique que tenga todos permisos (grant all privileges on "+baseDatos+".* to...)");
		     }
		     existe=false;
		    }
		    // existe is still true only if both the connection and the describe above succeeded.
		    if (existe){
		     try {//si tiene permisos/acceso intenta verificar los campos de la tabla
			    	  Statement stmt = conexionBD.createStatement(); 
				      ResultSet rs = stmt.executeQuery("describe "+tabla);
				      while (rs.next()) {
				    	  String campo = rs.getString("Field").toLowerCase(); 
				    	   // campos must list every allowed name followed by a comma. For
				    	   // "pais,estado,ciudad,huso,", looking up "pais," accepts pais. Only
				    	   // unexpected columns are reported here; missing columns are reported by
				    	   // validar_campo.
				    	   if (campos.indexOf(campo+",")<0){
				    		   error("El campo '"+campo+"' no es requerido o tiene un nombre incorrecto en la tabla '"+tabla+"'");
				    	   }
				      }
				}
				catch (SQLException ex) {
					mostrar("    Excepción SQL al validar tabla: "+ex.getMessage()+"\n");
				}   
		     
		     try {//si tiene permisos/acceso intenta verificar el tipo de la tabla 
		    	  Statement stmt = conexionBD.createStatement(); 
			      ResultSet rs = stmt.executeQuery("show create table "+tabla);
			      rs.next();
				  // show create table returns the full definition, including the engine clause, in
				  // the "Create Table" column.
				  String create = rs.getString("Create Table").toLowerCase();
				   // The create text is lowercased, so tipo must be lowercase, as in "innodb"
				   // matched against "engine=innodb".
				   if (create.indexOf(tipo)<0){
			    		   error("La tabla: '"+tabla+"' debe ser de tipo: '"+tipo+"'.");
			       }
				   stmt.close();
				   stmt=null;
				   rs.close();
				   rs=null;
			}
			catch (SQLException ex) {
				mostrar("    Excepción SQL al validar tabla: "+ex.getMessage()+"\n");
			}   
		     
		    } 
		    
		    cerrar(conexionBD);
		   return (existe); 
	 }  
	 
	 /**
	  * True if the type text contains any of these substrings. For example, "decimal(7,2)" counts
	  * as numeric, while "time", "date" and "char(32)" do not.
	  */
	 private boolean numerico (String tipo){//funcion auxiliar para verificar tipo numerico
		 if ((tipo.indexOf("int")<0)&&(tipo.indexOf("float")<0)&&(tipo.indexOf("double")<0)&&(tipo.indexOf("decimal")<0)){return(false);} else {return(true);}
	 }
		
	
   /**
    * tipo is a lowercase substring expected in the column type, and desc_tipo is only used in the
    * message. Es_llave and Es_Null state whether the column must be in the primary key and whether
    * it must allow NULL.
    */
   private void validar_campo (String tabla, String campo, String tipo, String desc_tipo, boolean Es_llave, boolean Es_Null, boolean signado, boolean auto_inc){
   //metodo para verificar un campo: tipo (y caracteristicas), restricciones de clave primaria y uso NULL ...
	   Connection conexionBD=null;
	   boolean continuar=true;//flag para indicar si se puede seguir verificando ... o hay un error irrecuperable...
	    try{//primero intenta leer los datos de la tabla con la instruccion SQL select de un campo en particular 
	    	conexionBD = DriverManager.getConnection("jdbc:mysql://localhost:3306/"+baseDatos+"?serverTimezone=America/Argentina/Buenos_Aires",usuarioPpal,clavePpal);
		    Statement stmt = conexionBD.createStatement(); 
		    ResultSet rs = stmt.executeQuery("select "+campo+" from "+tabla);
		    		    
		    stmt.close();
		    stmt=null;
		    rs.close();
		    rs=null;
	    }
	    catch (SQLException ex) {//exception en caso de error al ejecutar una instruccion SQL 
	     // Only a missing column stops the remaining checks. Any other failure leaves continuar
	     // true. If conexionBD is null, the second block then throws and its catch only shows the
	     // message.
	     if (ex.getMessage().indexOf("Unknown column")>=0){ 
	    	 error("Debe existir un campo '"+campo+"'"+ " dentro de la tabla '"+tabla+"' .(puede ser que el campo ya exista pero tenga otro nombre)");
	    	 continuar=false;
	     }
	    }
	    if (continuar){
	    	try{//si no hay errores, intenta verificar las restricciones del campo en SQL (NULL,PRI,Key,CHAR,SIGNED [unsigned]...) 
		    	 Statement stmt = conexionBD.createStatement(); 
			     ResultSet rs = stmt.executeQuery("describe "+tabla);
			     rs.next();
			     // Scans the describe rows until the field equals campo. The select above has
			     // already shown that the column exists. The comparison lowercases only Field, so
			     // campo must be given in lowercase.
			     while (!campo.equals(rs.getString("Field").toLowerCase())){
			      rs.next();
			     }//cuando llega a esta linea ya encontro el campo en particular
			     // The type match is a substring test on the lowercased type. "int" accepts "int",
			     // "smallint" or "bigint unsigned", and "char" accepts both "char" and "varchar".
			     // This is why tipo "int" is paired with desc_tipo "SMALLINT".
			     if (!(rs.getString("Type").toLowerCase().indexOf(tipo)>=0)){
			    	 error("El campo: '"+campo+"' de la tabla '"+tabla+"' debe ser de tipo "+desc_tipo);
			     }
			     // Sign and auto_increment rules apply only to numeric tipos. With signado false,
			     // the column must contain "unsigned" in its type.
			     if (numerico(tipo)){//si es numerico...
					   if (signado && (rs.getString("Type").toLowerCase().indexOf("unsigned")>=0)){
						   error("El campo: '"+campo+"' de la tabla '"+tabla+"' debe ser signado");
					   }	 
					   if (!signado && !(rs.getString("Type").toLowerCase().indexOf("unsigned")>=0)){
						   error("El campo: '"+campo+"' de la tabla '"+tabla+"' debe ser No signado (UNSIGNED)");
					   }
					   if (auto_inc && !(rs.getString("Extra").toLowerCase().indexOf("auto_increment")>=0)){
						   error("El campo: '"+campo+"' de la tabla '"+tabla+"' debe ser AUTO_INCREMENT");
					   }
			     }
			     // describe reports "PRI" in Key only for primary key columns. Any other value,
			     // such as "MUL", "UNI" or empty, counts as not part of the key.
			     if (Es_llave && !(rs.getString("Key").equals("PRI"))){
			    	 error("El campo: '"+campo+"' de la tabla '"+tabla+"' debe formar parte de la llave");
			     }	
			     if (!Es_llave && rs.getString("Key").equals("PRI")){
			    	 error("El campo: '"+campo+"' de la tabla '"+tabla+"' NO debe formar parte de la llave");
			     }	 
			     // The Null column of describe holds "YES" or "NO", so testing for "Y" separates
			     // them.
			     if (Es_Null && !(rs.getString("Null").indexOf("Y")>=0)){
			    	 error("El campo: '"+campo+"' de la tabla '"+tabla+"' debe permitir valores nulos (NULL)");
			     }
			     if (!Es_Null && (rs.getString("Null").indexOf("Y")>=0)){
			    	 error("El campo: '"+campo+"' de la tabla '"+tabla+"' NO debe permitir valores nulos (NOT NULL)");
			     }	
			       stmt.close();
		    	   stmt=null;
		    	   rs.close();
		    	   rs=null;
		      }
			catch (Exception ex) {
				mostrar("     Excepcion al validar campo "+ex.getMessage()+"\n");
			}     	
	    }	    
	    cerrar(conexionBD);
   }
   
   /**
    * Both field lists use the same trailing-comma format as campos in existeTabla. Columns are
    * matched by position count, not by order.
    */
   private void validar_llave_foranea (String tabla, String campos_llave, String tabla_referenciada, String campos_referenciados){
	   //para validar la definicion de una llave foranea   
	   int cant_campos_llave = 0;
	   int cant_campos_referenciados = 0;
	   int cant_campos_foreign = 0;
	   int cant_campos_references = 0;
	   String foreign="";
	   String references="";
	   Connection conexionBD=null;
	   
	    try{//primero intenta obtener el create de la tabla con show create ...
	    	conexionBD = DriverManager.getConnection("jdbc:mysql://localhost:3306/"+baseDatos+"?serverTimezone=America/Argentina/Buenos_Aires",usuarioPpal,clavePpal);
		    Statement stmt = conexionBD.createStatement();  
		    ResultSet rs = stmt.executeQuery("show create table "+tabla);
		    rs.next();
		    // Lowercased, so every table and column name passed in must be lowercase to be found.
		    String create = rs.getString("Create Table").toLowerCase();
		    boolean existe_referencia=false;
		    boolean fin=false;
		    int k=0;//puntero que marca el inicio de la busqueda dentro de string create...
		    // The loop stops at the first constraint that matches in full. The error is reported
		    // only when no constraint in the table matches.
		    while (!fin && !existe_referencia){//repite siempre que no llego al fin o no validó la referencia...
		    	boolean posible_referencia = false; 
		    	// Each pass looks at one constraint. It takes the next "foreign" from k, the
		    	// "references" after it, and the first ")" after that, which closes the referenced
		    	// column list.
		    	int f = create.indexOf("foreign",k);
		  	    int r = create.indexOf("references",f);
		  	    int p = create.indexOf(")",r);
		  	    // Moves the search start past the current constraint, so the next pass finds the
		  	    // following "foreign".
		  	    k=p;
		  	    // When no "foreign" is left, r and p are still computed but never used, because
		  	    // fin is set from f alone.
		  	    fin=(f<0);//llego cuando ya no hay más "foreign"
		  	    if (!fin) {//si todavia hay algo... determina "foreign ...campos_fk" y "references ...campos pk ..."
			  	  foreign = create.substring(f, r);//lista de campos que se pasan en "foreign"
			  	  references = create.substring(r, p+1);//lista de campos... 
			  	  // A constraint is a candidate only if the referenced table name appears as a
			  	  // substring of its lowercased "references ..." text.
			  	  posible_referencia = (references.indexOf(tabla_referenciada)>=0);
			  	//calcula cantidad de campos referenciados dentro de la tabla foreign y references... 
			  	  cant_campos_foreign = foreign.length() - foreign.replace(",","").length()+1;
			  	  cant_campos_references = references.length() - references.replace(",","").length()+1;
		  	    } 
			  	if (posible_referencia && !fin) {
				    //determina si existe llave foranea....
				  	//busca por cada campo de la lista de campos, por tabla y campos referenciados
				   boolean referencia_ok = true;
				   int i=0;
				   cant_campos_llave=0;
				   // campos_llave must end every name with a comma. "vuelo,dia," yields "vuelo"
				   // and "dia" and a count of 2. Without the trailing comma, indexOf returns -1,
				   // substring throws, and the catch at the end only shows the exception text.
				   int n = campos_llave.length();//cantidad de caracteres (incluyendo caracteres de separacion...)
				   while (i<n && referencia_ok) {
			  		  int j = campos_llave.indexOf(",",i);
			  		  String campo = campos_llave.substring(i, j);
			  		  // Membership is a substring test against the text of the foreign part.
			  		  referencia_ok = (foreign.indexOf(campo)>=0);
			  		  i=j+1;
			  		  cant_campos_llave++;
			  	   }
				  	// The counts must also be equal, so a constraint with more columns than
				  	// requested does not match.
				  	referencia_ok = referencia_ok && (cant_campos_llave==cant_campos_foreign);
				  
				   i=0;
				   n = campos_referenciados.length();//cantidad de caracteres (incluyendo caracteres de separacion...)
				   cant_campos_referenciados=0;
				  	while (i<n && referencia_ok) {
				  		  int j = campos_referenciados.indexOf(",",i);
				  		  String campo = campos_referenciados.substring(i, j);
				  		  referencia_ok = (references.indexOf(campo)>=0);
				  		  i=j+1;
				  		  cant_campos_referenciados++;
				  	   }
				  	// The same count rule applies to the referenced side.
				  	referencia_ok = referencia_ok && (cant_campos_referenciados==cant_campos_references);
				  	existe_referencia = referencia_ok;
			    }
		    }
		    if (!existe_referencia) {
		    	error("Llave Foranea mal definida: El/los campos: "+campos_llave+" de la tabla: '"+tabla+"' deben referenciar El/los campos: "+campos_referenciados+" de la tabla: '"+tabla_referenciada+"'.");
		    }

		    stmt.close();
		    stmt=null;
		    rs.close();
		    rs=null;
	    }
	    
	    catch (Exception ex) {
			mostrar("     Excepción al chequear llave foranea "+ex.getMessage()+"\n");
		}
	    cerrar(conexionBD);
      }
	 
 
    /**
     * Runs every check in sequence and rebuilds the output from an empty text area on each click.
     */
    private void verificacion(){//metodo principal para verificar la base de datos
       // The flag must be reset before controlarAcceso. Otherwise an error left over from a
       // previous run would skip every check below.
       hubo_error=false;	
       limpiar();
       mostrar("Conectando a la B.D. por favor espere ...\n");

	   String BD = "vuelos";
	   
	   controlarAcceso(BD,"admin","admin");
	   
	   // If the admin connection fails, no user or table is checked, and only the final failure
	   // message is shown.
	   if (!hubo_error) {//si no hubo error ... continua verificando...	    
		   //-------------------control a usuarios adicionales(empleado/cliente)
		    controlarUsuario(BD,"empleado","empleado");
		    controlarUsuario(BD,"cliente","cliente");
		
		    //-------------------controlar tabla ubicaciones  
		    String tabla = "ubicaciones";
		    validar_campo (tabla,"pais","char","VARCHAR",true,false,false,false);
			 if (existeTabla(tabla,"pais,estado,ciudad,huso,","innodb")){
			     validar_campo (tabla,"pais","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"estado","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"ciudad","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"huso","int","Entero",false,false,true,false);//huso signado...
			 }
		    
		    //-------------------controlar tabla aeropuertos
		    tabla = "aeropuertos";
		    if (existeTabla(tabla,"codigo,nombre,telefono,direccion,pais,estado,ciudad,","innodb")){
		    	validar_campo (tabla,"codigo","char","CHAR o VARCHAR de longitud minima= 3",true,false,false,false);
			    validar_campo (tabla,"nombre","varchar","VARCHAR",false,false,false,false);
			    validar_campo (tabla,"telefono","varchar","VARCHAR(20)",false,false,false,false);
			    validar_campo (tabla,"direccion","varchar","VARCHAR",false,false,false,false);
			    validar_campo (tabla,"pais","varchar","VARCHAR",false,false,false,false);
			    validar_campo (tabla,"estado","varchar","VARCHAR",false,false,false,false);
			    validar_campo (tabla,"ciudad","varchar","VARCHAR",false,false,false,false);
			    validar_llave_foranea (tabla,"pais,estado,ciudad,","ubicaciones","pais,estado,ciudad,");
		    }
		    
		    //-------------------controlar tabla vuelos_programados 
		    tabla = "vuelos_programados";
		    if (existeTabla(tabla,"numero,aeropuerto_salida,aeropuerto_llegada,","innodb")){
			     validar_campo (tabla,"numero","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"aeropuerto_salida","char","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"aeropuerto_llegada","char","VARCHAR",false,false,false,false);
			     validar_llave_foranea (tabla,"aeropuerto_salida,","aeropuertos","codigo,");
			     validar_llave_foranea (tabla,"aeropuerto_llegada,","aeropuertos","codigo,");
		    }
            
            //-------------------controlar tabla modelos_avion
            tabla = "modelos_avion";
		    if (existeTabla(tabla,"modelo,fabricante,cabinas,cant_asientos,","innodb")){
			     validar_campo (tabla,"modelo","varchar","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"fabricante","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"cabinas","int","ENTERO",false,false,false,false);
			     validar_campo (tabla,"cant_asientos","int","ENTERO",false,false,false,false);
		    }
		    
		    //-------------------controlar tabla salidas
		    tabla = "salidas";
		    if (existeTabla(tabla,"vuelo,dia,hora_sale,hora_llega,modelo_avion,","innodb")){
			     validar_campo (tabla,"vuelo","varchar","VARCHAR",true,false,false,false);
			     // The enum text must equal the lowercased describe type exactly, including quotes
			     // and value order, since it is matched as a substring.
			     validar_campo (tabla,"dia","enum('do','lu','ma','mi','ju','vi','sa')","enum('do','lu','ma','mi','ju','vi','sa')",true,false,false,false);
			     validar_campo (tabla,"hora_sale","time","TIME",false,false,false,false);
			     validar_campo (tabla,"hora_llega","time","TIME",false,false,false,false);
			     validar_campo (tabla,"modelo_avion","varchar","VARCHAR",false,false,false,false);
			     validar_llave_foranea (tabla,"vuelo,","vuelos_programados","numero,");
			     validar_llave_foranea (tabla,"modelo_avion,","modelos_avion","modelo,");
		    }
		    
		    //-------------------controlar tabla instancias_vuelo  
		    tabla = "instancias_vuelo";
		    if (existeTabla(tabla,"vuelo,fecha,dia,estado,","innodb")){
			     validar_campo (tabla,"vuelo","varchar","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"fecha","date","DATE",true,false,false,false);
			     validar_campo (tabla,"dia","enum('do','lu','ma','mi','ju','vi','sa')","enum('do','lu','ma','mi','ju','vi','sa')",false,false,false,false);
			     validar_campo (tabla,"estado","varchar","VARCHAR",false,true,false,false);
			     validar_llave_foranea (tabla,"vuelo,dia,","salidas","vuelo,dia,");
		    }

		    //-------------------controlar tabla clases
		    tabla = "clases";
		    if (existeTabla(tabla,"nombre,porcentaje,","innodb")){
			     validar_campo (tabla,"nombre","varchar","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"porcentaje","decimal(2,2)","DECIMAL(2,2) (0-0.99)",false,false,false,false);
		    }
		    
		    //-------------------controlar tabla comodidades
		    tabla = "comodidades";
		    if (existeTabla(tabla,"codigo,descripcion,","innodb")){
			     validar_campo (tabla,"codigo","int","ENTERO",true,false,false,false);
			     validar_campo (tabla,"descripcion","text","TEXT o TNYTEXT",false,false,false,false);
		    }
		    
		    //-------------------controlar tabla pasajeros
		    tabla = "pasajeros";
		    if (existeTabla(tabla,"doc_tipo,doc_nro,nombre,apellido,direccion,telefono,nacionalidad,","innodb")){
			     validar_campo (tabla,"doc_tipo","varchar","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"doc_nro","int","INT",true,false,false,false);
			     validar_campo (tabla,"nombre","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"apellido","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"direccion","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"telefono","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"nacionalidad","varchar","VARCHAR",false,false,false,false);
		    }
		    
		    //-------------------controlar tabla empleados
		    tabla = "empleados";
		    if (existeTabla(tabla,"legajo,password,doc_tipo,doc_nro,nombre,apellido,direccion,telefono,","innodb")){
			     validar_campo (tabla,"legajo","int","INT",true,false,false,false);
			     validar_campo (tabla,"password","char(32)","CHAR(32)",false,false,false,false);
			     validar_campo (tabla,"doc_tipo","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"doc_nro","int","INT",false,false,false,false);
			     validar_campo (tabla,"nombre","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"apellido","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"direccion","varchar","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"telefono","varchar","VARCHAR",false,false,false,false);
		    }
		    
		    //-------------------controlar tabla brinda
		    tabla = "brinda";
		    if (existeTabla(tabla,"vuelo,dia,clase,precio,cant_asientos,","innodb")){
			     validar_campo (tabla,"vuelo","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"dia","enum('do','lu','ma','mi','ju','vi','sa')","enum('do','lu','ma','mi','ju','vi','sa')",true,false,false,false);
			     validar_campo (tabla,"clase","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"precio","decimal(7,2)","DECIMAL(7,2)",false,false,false,false);
			     validar_campo (tabla,"cant_asientos","int","SMALLINT",false,false,false,false);
			     validar_llave_foranea (tabla,"vuelo,dia,","salidas","vuelo,dia,");
			     validar_llave_foranea (tabla,"clase,","clases","nombre,");
		    }
		    
		    //-------------------controlar tabla posee
		    tabla = "posee";
		    if (existeTabla(tabla,"clase,comodidad,","innodb")){
			     validar_campo (tabla,"clase","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"comodidad","int","SMALLINT",true,false,false,false);
			     validar_llave_foranea (tabla,"clase,","clases","nombre,");
			     validar_llave_foranea (tabla,"comodidad,","comodidades","codigo,");
		    }
		    
		    //-------------------controlar tabla reservas
		    tabla = "reservas";
		    if (existeTabla(tabla,"numero,doc_tipo,doc_nro,legajo,fecha,vencimiento,estado,","innodb")){
			     validar_campo (tabla,"numero","int","INT",true,false,false,true);
			     validar_campo (tabla,"doc_tipo","char","VARCHAR",false,false,false,false);
			     validar_campo (tabla,"doc_nro","int","INT",false,false,false,false);
			     validar_campo (tabla,"legajo","int","INT",false,false,false,false);
			     validar_campo (tabla,"fecha","date","DATE",false,false,false,false);
			     validar_campo (tabla,"vencimiento","date","DATE",false,false,false,false);
			     validar_campo (tabla,"estado","char","VARCHAR",false,false,false,false);
			     validar_llave_foranea (tabla,"doc_tipo,doc_nro,","pasajeros","doc_tipo,doc_nro,");
			     validar_llave_foranea (tabla,"legajo,","empleados","legajo,");
		    }
		    
		    //-------------------controlar tabla reserva_vuelo_clase
		    tabla = "reserva_vuelo_clase";
		    if (existeTabla(tabla,"numero,vuelo,fecha_vuelo,clase,","innodb")){
			     validar_campo (tabla,"numero","int","INT",true,false,false,false);
			     validar_campo (tabla,"vuelo","char","VARCHAR",true,false,false,false);
			     validar_campo (tabla,"fecha_vuelo","date","DATE",true,false,false,false);
			     validar_campo (tabla,"clase","char","VARCHAR",false,false,false,false);
			     validar_llave_foranea (tabla,"numero,","reservas","numero,");
			     validar_llave_foranea (tabla,"vuelo,fecha_vuelo,","instancias_vuelo","vuelo,fecha,");
			     validar_llave_foranea (tabla,"clase,","clases","nombre,");
		    }
		
	   }//if (!hubo_error)
	   
	   // Only error sets hubo_error. Exceptions shown through mostrar do not change this summary.
	   if (hubo_error){
		   mostrar("\n\n-------------- Corrija los errores mencionados y vuelva intentar -----------------------");
	   } else{
		   mostrar("\n\n---------------------------- La base de datos es correcta!!! --------------------------");
	   }
   }
  
 }
