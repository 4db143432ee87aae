package de.belmefen.leben.rk.extern.adapter.wrz;

import de.belmefen.leben.rk.extern.LvRechenkernFactory;
import de.belmefen.leben.rk.extern.LvRechenkernIF;
import de.belmefen.leben.rk.extern.LvRechenkernPmgIF;
import de.belmefen.leben.rk.extern.LvRechenkernWrzIF;
import de.belmefen.leben.rk.extern.adapter.PropertySetter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter, der die Rechenkern-Methoden für WRZ und PMG über Ein- und Ausgabedateien aufruft.
 */
public class RechenkernAdapter {
        
    private final static String ORGKZ_WRZ = "WRZ";
    private final static String ORGKZ_SPM = "SPM";

    private final static int PARAM_ORGKZ = 0;
    private final static int PARAM_METHODENNAME = PARAM_ORGKZ + 1;
    private final static int PARAM_EINGABEDATEI = PARAM_METHODENNAME + 1;
    private final static int PARAM_AUSGABEDATEI = PARAM_EINGABEDATEI + 1;
    
    /**
     * main accepts exactly four arguments, in the order given by the indexes above.
     */
    private final static int PARAM_ANZAHL = PARAM_AUSGABEDATEI + 1;
    
    private final static Character EMPTY_CHAR = '\0';
    
    private Map<String, Object> objectstore = new HashMap<String, Object>();    // Speicher für LV-Rechenkern-Objekte für die Berechnung

    private Set<String> filter = new HashSet<String>();
    
    
    public static void main(String[] args) {
        
        try {
            if (args == null || args.length != PARAM_ANZAHL) {
                System.out.println("Als Aufrufparameter werden das Organisationskennzeichen, der Methodenname und die Namen der Ein- und der Ausgabedatei erwartet.");
                System.out.println("Bsp.: WRZ berechneTarif C:/temp/in.txt C:/temp/out.txt");
            } else {
                // Tarifieren
                RechenkernAdapter test = new RechenkernAdapter();
                test.calculate(args[PARAM_ORGKZ], args[PARAM_METHODENNAME], args[PARAM_EINGABEDATEI], args[PARAM_AUSGABEDATEI]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }
    
    /**
     * Hauptmethode.
     * 
     * @param orgkz
     * @param methodName
     * @param inputFile
     * @param outputFile
     * 
     * @throws Exception
     */
    public void calculate(String orgkz, String methodName, String inputFile, String outputFile) throws Exception {

        long st1 = System.currentTimeMillis();

        BufferedReader br = null;
        BufferedWriter bw = null;
        
        try {

            // The output file is opened before the input file, so a missing input file, or any
            // later failure, is still reported in it.
            bw = new BufferedWriter(new FileWriter(outputFile));
            br = new BufferedReader(new FileReader(inputFile));            

            // Daten einlesen
            String inputLine;
            while ((inputLine = br.readLine()) != null) {
                // Eingabedaten in leeres Eingabeobjekt einfüllen
                if (inputLine.contains("=")) {
                    // For "name=", as written for empty values, split returns a single element and
                    // the line is skipped, so the field keeps its initial value. Text after a
                    // second "=" is dropped.
                    String[] splits = inputLine.split("=");
                    String valueString = splits.length > 1 ? splits[1].trim() : null;
                    
                    Object objekt;
                    // The part before the first dot is the store key: a model class simple name,
                    // optionally ending in "2". The rest is the field path. For example,
                    // "Foo.feld[0]=5" sets element 0 of feld on the object stored as "Foo". Lines
                    // without a dot are ignored.
                    int p = splits[0].indexOf(".");
                    if (p > -1 && valueString != null) {
                        objekt = provideObject(splits[0].substring(0, p));
                        PropertySetter.setProperty(splits[0].substring(p + 1), valueString, objekt);
                    }
                }
            }

            // Rechenkern suchen und Methode bestimmen
            Class rkClass;
            // The kernel class is chosen only after the whole input has been applied, so an
            // unknown organisation code fails late.
            if (ORGKZ_WRZ.equals(orgkz)) {
                rkClass = LvRechenkernWrzIF.class;
            } else if (ORGKZ_SPM.equals(orgkz)) {
                rkClass = LvRechenkernPmgIF.class;
            } else {
                throw new Exception("Als Organisationskennzeichen ist nur " + ORGKZ_WRZ + " oder " + ORGKZ_SPM + " zulässig. Es wurde " + orgkz + " übergeben.");
            }

            LvRechenkernIF rk = LvRechenkernFactory.createRechenkern(rkClass);
            Method[] methods = rk.getClass().getMethods();
            Method method = null;
            // Overloads are not distinguished: the first public method with this name wins.
            // getMethods returns methods in no fixed order.
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals(methodName)) {
                    method = methods[i];
                    break;
                }
            }
            
            if (method == null) {
                throw new NoSuchMethodException(methodName);
            }

            // Parameter ermitteln
            Class[] paramsTypes = method.getParameterTypes();
            List params = new ArrayList(paramsTypes.length);
            Set paramstrings = new HashSet(paramsTypes.length);

            // Each parameter is taken from the store under its type's simple name, so input keys
            // must match these names. A second parameter of the same type gets key "X2". A third
            // also maps to "X2" and receives the same object as the second. Parameter types must
            // be top-level classes in de.belmefen.leben.rk.model with a public no-arg constructor;
            // primitive types fail in Class.forName.
            for (Class type: paramsTypes) {
                String paramstring = type.getSimpleName();
                if (paramstrings.contains(paramstring)) {
                    paramstring = paramstring + "2";
                }
                paramstrings.add(paramstring);
                params.add(provideObject(paramstring));
            }

            // The "Eingabe" time therefore covers reading, method lookup and parameter creation;
            // "Berechnung" covers only the invoke.
            long st2 = System.currentTimeMillis();
            // Methode ausführen
            int errCode = (Integer) method.invoke(rk, params.toArray());
            long st3 = System.currentTimeMillis();

            // Ergebniswerte ermitteln und speichern
            bw.write("ErrCode=" + errCode);
            bw.newLine();
            
            // Objects are written in HashSet iteration order, not in parameter order.
            for (String param: (Set<String>) paramstrings) {
                writeObject(param, provideObject(param), bw);
            }

            long st4 = System.currentTimeMillis();
            bw.write("Total=" + (st4 - st1));
            bw.newLine();
            bw.write("Eingabe=" + (st2 - st1));
            bw.newLine();
            bw.write("Berechnung=" + (st3 - st2));
            bw.newLine();
            bw.write("Ausgabe=" + (st4 - st3));
            bw.newLine();

        } catch (Exception e) {
            // The error is written to the output file before being rethrown, so both the file and
            // the caller see it.
            if (bw != null) {
                bw.write(e.getClass().getName() + " occured.");
                bw.newLine();
                if (e.getMessage() != null) {
                    bw.write(e.getMessage());
                    bw.newLine();
                }
                StackTraceElement[] elements = e.getStackTrace();
                for (StackTraceElement element: elements) {
                    bw.write(element.toString());
                    bw.newLine();
                }
            }
            throw (e);
        } finally {
            if (bw != null) {
                bw.flush();
                bw.close();
            }
            if (br != null) {
                br.close();                
            }
        }
    }

    /**
     * Stellt ein Rechenkern-Zwischenobjekt bereit. Ist das Objekt noch nicht im Objektspeicher,
     * wird es angelegt.
     * 
     * @param name
     * @return
     * 
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws ClassNotFoundException
     */
    private Object provideObject(String name) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        Object object = objectstore.get(name);
        if (object == null) {
            String className = name;
            // Exactly one trailing "2" is stripped, so a model class whose own name ends in "2"
            // cannot be loaded through this method.
            if (name.endsWith("2")) {
                className = className.substring(0, className.length() - 1);
            }
            // Each key creates its object once and reuses it afterwards, which is how input lines
            // and method parameters share the same instances.
            object = Class.forName("de.belmefen.leben.rk.model." + className).newInstance();
            objectstore.put(name, object);
        }
        
        return object;
    }
    
    /**
     * Rekursive Methode zum Auslesen von Objekt-Feldwerten. Die Feldwerte werden in die Ausgabedatei
     * geschrieben.
     * <br>
     * Ist ein Feldwert ein Objekt (oder ein Array), wird er ebenfalls rekursiv ausgelesen.
     * 
     * @param name Name des Feldes/Objektes
     * @param value Feld/Objekt
     * @param bw Ausgabedatei
     * 
     * @throws Exception
     */
    void writeObject(String name, Object value, BufferedWriter bw) throws Exception {

        if (filter.contains(name)) {
            return;
        }
        
        String valueString = null;
        
        // Null and the character '\0' both become an empty value, written as "name=".
        if (value == null) {
            valueString = "";
        } else if (isSimpleType(value)) {
            if (value instanceof Character && EMPTY_CHAR.equals(value)) {
                valueString = "";
            } else if (value instanceof String) {
                valueString = ((String) value).trim();
            } else {
                valueString = value.toString();
            }
        } else if (value.getClass().isArray()) {
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                writeObject(name + "[" + i + "]", Array.get(value, i), bw);
            }
        } else {
            // getDeclaredFields omits inherited fields, unlike getField used on input, so
            // superclass fields are not written. The recursion keeps no record of visited objects,
            // so the object graph must be acyclic.
            Field[] fields = value.getClass().getDeclaredFields();
            int modifiers;
            for (Field field: fields) {
                modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
                    writeObject(name + "." + field.getName(), field.get(value), bw);
                }
            }
        }
        
        if (valueString != null) {
            bw.write(name + "=" + valueString);
            bw.newLine();
        }
    }

    /**
     * Prüft, ob der übergebene Wert ein primitiver Typ oder ein Wrapper für einen primitiven Typ ist.
     * 
     * @param value
     * @return
     */
    private boolean isSimpleType(Object value) {
        boolean result = false;
        if (value instanceof String
                || value instanceof BigDecimal
                || value instanceof Boolean
                || value instanceof Character
                || value instanceof Short
                || value instanceof Integer
                || value instanceof Long
                || value instanceof Float
                || value instanceof Double) {
            result = true;
        }

        return result;
    }
}
