package app.graph.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import Q.P.*;

/**
 * A registry of named {@link RealizerConfiguration}s that can be applied to
 * {@link BasicNodeLayout} instances.
 * Each configuration holds one implementation object per supported type.
 */
public final class ConfigurationRegistry {
    
    /**
     * This configuration is never put into configs, so getConfig("DEFAULT") throws unless a
     * configuration is registered under that name.
     */
    private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");
    /** The configurations registered so far */
    Map configs = new HashMap();

    /**
     * Live read-only view of the keys of configs: register and unregister show up here without
     * rebuilding it. Field initializers run in textual order, so this line must stay below
     * configs.
     */
    Set configNames = Collections.unmodifiableSet( configs.keySet() );

    private ConfigurationRegistry() {
        
    }
    
    /* factory method to create new configuration maps of the correct kind */
    public Map newConfigMap() {
      // A fresh empty map on every call; callers fill it with implementations keyed by their
      // class.
      return new HashMap();
    }

    /**
     * Registers a new configuration under the given name.
     * The keys of <code>values</code> are the implementation classes
     * that {@link #getByType(String, Class)} can look up.
     */
    public void register(String name, Map values) {
        // The implementations are copied out of values here, so later changes to the map do not
        // affect the configuration.
        RealizerConfiguration config = createConfig(name, values);
        // An existing name is replaced. Realizers that already hold the old configuration object
        // keep it.
        configs.put(name, config);
    }
    
    /**
     * Returns the implementation of the given type that is stored in the
     * configuration registered under <code>key</code>, or <code>null</code>
     * if there is no such configuration or the type is not supported.
     * 
     * @param key the name of the configuration
     * @param keyComponent the type of the implementation to obtain
     */
    public Object getByType(String key, Class keyComponent) {
        // Types are compared by identity. Only the exact class used as a key in register matches;
        // a subclass or interface returns null.
        RealizerConfiguration config = (RealizerConfiguration)configs.get(key);
        if(config != null) {
            if(keyComponent == OJ.class) {
                return config.ojImpl;
            } else
            if(keyComponent == Sj.class) {
                return config.sjImpl;
            } else
            if(keyComponent == QJ.class) {
                return config.qjImpl;
            } else
            if(keyComponent == Iq.class) {
                return config.iqImpl;
            } else
            if (keyComponent == R7.class) {
                return config.r7Impl;
            } else
            if(keyComponent == RE.class) {
                return config.reImpl;
            } else
            if(keyComponent == UY.class) {
                return config.uyImpl;
            } else
            if(keyComponent == u.class) {
                return config.uImpl;
            } else
            if(keyComponent == S8.class) {
                return config.s8Impl;
            } else
            if(keyComponent == ty.class) {
                return config.tyImpl;
            } else
            if(keyComponent == kz.class) {
                return config.kzImpl;
            } else
            if(keyComponent == Q.P.P.o.class) {
                return config.oImpl;
            } else
            if(keyComponent == b6.class) {
                return config.b6Impl;
            } else
            if(keyComponent == bC.class) {
                return config.bCImpl;
            } else
            if(keyComponent == Ut.class) {
                return config.utImpl;
            } else
            if(keyComponent == ta.class) {
                return config.taImpl;
            } else
            if(keyComponent == Pw.class) {
                return config.pwImpl;
            }
        }
        return null;
    }
    
    /* retrieves the default config */
    RealizerConfiguration getDefaultConfig() {
      return defaultConfig;
    }
    
    RealizerConfiguration getConfig(String configName) {
        RealizerConfiguration config = (RealizerConfiguration)configs.get(configName);
        if(config != null) {
          return config;
        } else {
          // Unknown, unregistered or null names fail here, so applyConfig never assigns a missing
          // configuration.
          throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: " + "\"" + configName + "\"" );
        }
    }
    
    /**
     * Updates <code>gnr</code> to use the configuration associated with <code>configName</code>.
     *
     * @param gnr the config will be updated for this
     * {@link BasicNodeLayout} instance
     * @param configName the previously registered name of the configuration to use.
     */
    public void applyConfig(BasicNodeLayout gnr, String configName) {
        RealizerConfiguration config = getConfig(configName);
        // Identity check, so applying the same configuration again skips initialization and
        // refresh.
        if(gnr.configuration != config) {
            gnr.configuration = config;
            updateRealizer(gnr);
        }
    }
    
    public Set getConfigNames() {
        return configNames;
    }
    
    /**
     * Removes the configuration registered under <code>configName</code>.
     */
    public void unregister(String configName) {
        // Realizers already using this configuration keep it. Later applyConfig calls with this
        // name throw.
        configs.remove(configName);
    }

    /* lets the realizer take over its current configuration */
    static void updateRealizer(BasicNodeLayout gnr) {
        // The bC implementation is optional. When present it is initialized with the realizer
        // before invalidate and refresh run.
        if(gnr.configuration.bCImpl != null) {
            gnr.configuration.bCImpl.initialize(gnr);
        }
        gnr.invalidate();
        gnr.refresh();
    }
    
    /* gives the realizer a new, unregistered configuration built from the given values */
    static void setConfiguration(BasicNodeLayout gnr, String configName, Map values) {
        // The new configuration is not added to configs, so getConfigNames does not list it. The
        // realizer is always updated, even if the values are unchanged.
        gnr.configuration = createConfig(configName, values);
        updateRealizer(gnr);
    }

    /* Creates a new configuration from a map of implementations keyed by their type.*/
    private static RealizerConfiguration createConfig(String configName, Map values) {
        RealizerConfiguration config = new RealizerConfiguration(configName);
        // Each lookup uses the exact class as key, and a missing entry leaves the field null. A
        // value of another type throws ClassCastException here.
        config.ojImpl = (OJ) values.get(OJ.class);
        config.sjImpl = (Sj) values.get(Sj.class);
        config.qjImpl = (QJ) values.get(QJ.class);
        config.iqImpl = (Iq) values.get(Iq.class);
        config.r7Impl = (R7) values.get(R7.class);
        config.reImpl = (RE) values.get(RE.class);
        config.uyImpl = (UY) values.get(UY.class);
        config.uImpl = (u) values.get(u.class);
        config.s8Impl = (S8) values.get(S8.class);
        config.tyImpl = (ty) values.get(ty.class);
        config.kzImpl = (kz) values.get(kz.class);
        config.oImpl = (Q.P.P.o) values.get(Q.P.P.o.class);
        config.b6Impl = (b6) values.get(b6.class);
        config.bCImpl = (bC) values.get(bC.class);
        config.utImpl = (Ut) values.get(Ut.class);
        config.taImpl = (ta) values.get(ta.class);
        config.pwImpl = (Pw) values.get(Pw.class);
        return config;
    }

    /* lets other classes of the package create an instance */
    ConfigurationRegistry(AccessToken token) {
        // The token is not used. It only limits who can call this constructor.
        this();
    }
}
