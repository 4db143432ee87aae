/*
 * Deserializes a Produktmodell and a Fondsdaten from the classpath once, during class
 * initialization, and hands both to every calculation core built on LvRechenkernBase.
 * createRechenkern picks the implementation from the requested interface class: LvRechenkernWrz
 * for LvRechenkernWrzIF and LvRechenkernPmg for LvRechenkernPmgIF. Each core owns its own LvMathe
 * built from the two shared objects. Every interface method passes its arguments to one LvMathe
 * method and returns that method's int result.
 */
package de.belmefen.leben.rk.extern;

import de.belmefen.leben.rk.fonds.model.Fondsdaten;
import de.belmefen.leben.rk.impl.LvMathe;
import de.belmefen.leben.rk.model.BVe;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.produkt.model.Produktmodell;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class LvRechenkernFactory {

    /**
     * Both fields are assigned exactly once in the static block. If loading fails, the
     * RuntimeException surfaces as ExceptionInInitializerError, and later uses of the class get
     * NoClassDefFoundError.
     */
    private final static Produktmodell PRODUKTMODELL;
    private final static Fondsdaten FONDSDATEN;

    static {
        ObjectInputStream ois = null;
        try {
            // The stream is looked up through the class loader, so the name is relative to the
            // classpath root, not to this package.
            InputStream is = LvRechenkernFactory.class.getClassLoader().getResourceAsStream("Produktmodell.ser");
            ois = new ObjectInputStream(new BufferedInputStream(is));
            // The cast throws ClassCastException if the file holds another type. The checked
            // exceptions of readObject are rethrown unchecked because a static initializer may not
            // throw checked exceptions.
            PRODUKTMODELL = (Produktmodell) ois.readObject();
        } catch (IOException e1) {
            throw new RuntimeException(e1);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            // Closing the ObjectInputStream also closes the buffered and resource streams it
            // wraps.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Reset so that if the second ObjectInputStream cannot be created, the following finally
        // does not close the first, already closed stream again.
        ois = null;
        try {
            InputStream is = LvRechenkernFactory.class.getClassLoader().getResourceAsStream("Fondsdaten.ser");
            ois = new ObjectInputStream(new BufferedInputStream(is));
            FONDSDATEN = (Fondsdaten) ois.readObject();
        } catch (IOException e1) {
            throw new RuntimeException(e1);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private LvRechenkernFactory() {
    }

    /**
     * Matches with equals on the Class object, so only the two exact interface classes are
     * accepted. LvRechenkernIF itself, any other type and null all raise IllegalArgumentException,
     * whose message names the rejected class or says "null". Each call returns a new instance with
     * its own LvMathe. The unchecked cast holds because each branch returns a class that
     * implements the interface it tested.
     */
    @SuppressWarnings("unchecked")
    public static <T extends LvRechenkernIF> T createRechenkern(final Class<T> rechenkern) {
        if (LvRechenkernWrzIF.class.equals(rechenkern)) {
            return (T) new LvRechenkernWrz();
        } else if (LvRechenkernPmgIF.class.equals(rechenkern)) {
            return (T) new LvRechenkernPmg();
        } else {
            throw new IllegalArgumentException("Als Paramter werden nur LvRechenkernWrzIF.class und "
                                               + "LvRechenkernPmgIF.class unterstützt. "
                                               +(rechenkern == null ? "null" : rechenkern.getName())
                                               + " ist nicht zulässig.");
        }
    }

    /**
     * Gives each core instance a private LvMathe built from the shared static models.
     * getRechenkern is final, so subclasses cannot replace it.
     */
    private static abstract class LvRechenkernBase {

        private LvMathe rechenkern;

        protected LvRechenkernBase() {
            this.rechenkern = new LvMathe(PRODUKTMODELL, FONDSDATEN);
        }

        protected final LvMathe getRechenkern() {
            return rechenkern;
        }
    }

    /**
     * There is no explicit constructor, so the implicit public one allows creation without the
     * factory. berechneTarif, berechneBav and berechneRiester forward to WRZTARIF, WRZBAV and
     * WRZRENTE, passing the arguments in the order received.
     */
    public static final class LvRechenkernWrz extends LvRechenkernBase implements LvRechenkernWrzIF {

        @Override
        public int berechneTarif(final GLe productData, final HVe contractData,
                                 final HVa valuationResult,final DTa deadlineData,
                                 final KOa costData) {
            return getRechenkern().WRZTARIF(productData, contractData, valuationResult, deadlineData, costData);
        }

        @Override
        public int berechneBav(final GLe productData, final BVe contractBenefit,
                               final RIa foerderungsDaten, final HVe contractData,
                               final HVa valuationResult,final DTa deadlineData,
                               final KOa costData) {
            return getRechenkern().WRZBAV(productData, contractBenefit, foerderungsDaten, contractData,
                                          valuationResult, deadlineData, costData);
        }

        @Override
        public int berechneRiester(final GLe productData, final RIe beitragsEingabe,
                                   final RIa foerderungsDaten, final HVe contractData,
                                   final HVa valuationResult,final DTa deadlineData,
                                   final KOa costData) {
            return getRechenkern().WRZRENTE(productData, beitragsEingabe, foerderungsDaten, contractData,
                                            valuationResult, deadlineData, costData);
        }

    }

    public static final class LvRechenkernPmg extends LvRechenkernBase implements LvRechenkernPmgIF {

        /**
         * Private, so only code inside LvRechenkernFactory can construct it, unlike
         * LvRechenkernWrz.
         */
        private LvRechenkernPmg() {
        }

        /**
         * The argument order differs from the Wrz variant: beitragsEingabe comes before
         * contractData and foerderungsDaten comes after it. BAVSPM receives them in that same
         * order.
         */
        @Override
        public int berechneBav(final GLe productData, final BVe contractBenefit, final RIe beitragsEingabe,
                               final HVe contractData, final RIa foerderungsDaten,
                               final HVa valuationResult,final DTa deadlineData,
                               final KOa costData) {
            return getRechenkern().BAVSPM(productData, contractBenefit, beitragsEingabe, contractData,
                                          foerderungsDaten, valuationResult, deadlineData, costData);
        }

    }

}
