package com.brilalin.cache.framework.util;

import java.rmi.dgc.VMID;

/**
 * This class generates a unique ID based on the JVM in which it is running,
 * the host, the time and a unique number.
 */
public class CacheUniqueIdGenerator {

    /**
     * Static utility only, never instantiated.
     */
    private CacheUniqueIdGenerator() {
    }
    
    public synchronized static String generateUniqueID() {
        // VMID values differ across JVMs as long as the host address can be read.
        return new VMID().toString();
    }
}
