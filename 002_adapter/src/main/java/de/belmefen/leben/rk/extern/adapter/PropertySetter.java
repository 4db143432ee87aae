package de.belmefen.leben.rk.extern.adapter;

import de.belmefen.leben.rk.model.type.TarifBUZ;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.math.BigDecimal;

/**
 * Hilfsklasse zum Setzen von Fieldwerten auf LV-Rechenkern-Objekten.
 *
 */
public final class PropertySetter {
    
    // Utility-Klasse
    private PropertySetter() {}

    /**
     * Setzt den Wert eines Objekt-Feldes.
     * <br>
     * Das Objekt, dessen Feld gesetzt wird, wird vorab anhand des Namens ermittelt.
     * 
     * @param name
     * @param value
     * @param objekt
     */
    public static void setProperty(String name, String value, Object objekt) throws NoSuchFieldException, IllegalAccessException {
        // An indexed target such as "a.b[3]" or "m[1][2]" sets the slot in the last bracket pair.
        // Everything before that pair must resolve to an existing array.
        if (name.endsWith("]")) {

            int p = name.lastIndexOf("[");

            // Objekt holen, das einen Eintrag erhalten soll
            objekt = provideAttribute(name.substring(0, p), objekt);

            // Index des Wertes bestimmen
            int index = Integer.parseInt(name.substring(p + 1, name.length() - 1));

            // Wert direkt im übergeordneten Array setzen
            String componentTypeName = objekt.getClass().getSimpleName();
            Array.set(objekt, index, convertValue(value, componentTypeName.substring(0, componentTypeName.length() - "[]".length())));
        } else {

            // Only the part after the last dot is the field name. The prefix, which may hold
            // further dots and indexes, is navigated first.
            int p = name.lastIndexOf(".");
            
            if (p > -1) {
                objekt = provideAttribute(name.substring(0, p), objekt);
                name = name.substring(p + 1, name.length());
            }

            // Feldname und Werttyp ermitteln
            Field f = objekt.getClass().getField(name);
            String typeName = f.getType().getSimpleName();

            // Wert im Objekt setzen
            f.set(objekt, convertValue(value, typeName));
        }
    }

    /**
     * Hilfsmethode zu Konvertieren einer textuellen Werterepräsentation in den korrekten Objekttyp.
     * 
     * @param value Textuelle Prepräsentation des Wertes
     * @param typeName Name des Typs, zu dem der Wert konvertiert werden soll
     * @return Objekt vom Typ <code>typeName</code>, dessen Wert im Parameter <code>value</code> gespeichert ist
     */
    private static Object convertValue(String value, String typeName) {
        
        // Types are matched by simple name only, so the package of the target type is not checked.
        // Boolean parsing yields false for anything but "true" in any letter case. char takes the
        // first character and throws on an empty value. The numeric parses throw
        // NumberFormatException on bad text.
        Object result;
        
        if ("String".equals(typeName)) {
            result = value;
        } else if ("BigDecimal".equals(typeName)) {
            result = new BigDecimal(value);
        } else if ("boolean".equals(typeName)) {
            result = Boolean.parseBoolean(value);
        } else if ("char".equals(typeName)) {
            result = value.charAt(0);
        } else if ("short".equals(typeName)) {
            result = Short.parseShort(value);
        } else if ("int".equals(typeName)) {
            result = Integer.parseInt(value);
        } else if ("long".equals(typeName)) {
            result = Long.parseLong(value);
        } else if ("float".equals(typeName)) {
            result = Float.parseFloat(value);
        } else if ("double".equals(typeName)) {
            result = Double.parseDouble(value);
        } else if ("Boolean".equals(typeName)) {
            result = Boolean.parseBoolean(value);
        } else if ("Character".equals(typeName)) {
            result = value.charAt(0);
        } else if ("Short".equals(typeName)) {
            result = Short.parseShort(value);
        } else if ("Integer".equals(typeName)) {
            result = Integer.parseInt(value);
        } else if ("Long".equals(typeName)) {
            result = Long.parseLong(value);
        } else if ("Float".equals(typeName)) {
            result = Float.parseFloat(value);
        } else if ("Double".equals(typeName)) {
            result = Double.parseDouble(value);
        } else if ("TarifBUZ".equals(typeName)) {
            result = TarifBUZ.get(Integer.parseInt(value));
        } else {
            // Any other type cannot be set from text, including arrays and nested model classes.
            throw new RuntimeException("convertValue fuer Typ " + typeName + " nicht implementiert.");
        }

        return result;
    }
    
    /**
     * Stellt das Objekt bereit, dessen Feld <code>name</code> auf das Objekt <code>parent</code>
     * definiert wurde. Handelt es sich bei <code>name</code> um einen zusammengesetzten Namen, so wird das
     * übergeordnete Objekt ermittelt.
     * 
     * @param name Name des bereitzustellenden Objektes
     * @param parent Container-Objekt
     * @return benötigtes Objekt
     * 
     * @throws SecurityException
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    private static Object provideAttribute(String name, Object parent) throws NoSuchFieldException, IllegalAccessException {

        Object result;

        // ist es ein zusammengesetzter Name, dann verarbeite paketweise
        int p = name.indexOf(".");
        // This splits at the first dot and resolves left to right. For example, "a.b[2].c" is
        // resolved as "a", then "b[2]" on it, then "c".
        if (p > -1) {
            String nextName = name.substring(0, p);
            result = provideAttribute(name.substring(p + 1), provideAttribute(nextName, parent));

        } else if (name.indexOf("[") > -1) {
            result = provideArrayEintrag(name, parent);

        } else {
            // Values on the path are only read, never created. A null along the path makes the
            // next getClass call throw NullPointerException.
            result = parent.getClass().getField(name).get(parent);
        }

        return result;
    }

    /**
     * Stellt einen im Array des Containerobjektes gespeicherten Wert bereit.
     * 
     * @param name
     * @param parent
     * @return
     * @throws SecurityException
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    private static Object provideArrayEintrag(String name, Object parent) throws NoSuchFieldException, IllegalAccessException {

        Object result = null;

        // erst mal Name und Index extrahieren
        int p2 = name.indexOf("[");

        if (p2 > -1) {

            // jetzt sind die Indizes von diesem Attribut
            String[] indexe = name.substring(p2 + 1, name.length() - 1).split("\\]\\[");
            name = name.substring(0, p2);

            // das Containerobjekt bestimmen
            Field field = parent.getClass().getField(name);
            result = field.get(parent);

            for (String index: indexe) {
                // das Zielobjekt des aktuellen Attributs bestimmen
                result = Array.get(result, Integer.parseInt(index));
            }
        }

        return result;
    }
}
