/*
 * Builds, once per MBean or bean class, a map from property name to ConsolePropertyInfo. Entries
 * come either from the model MBean info of an ObjectName or from JavaBeans introspection of a
 * class. Both constructors fill the map through addProperty, and getPropertyInfo reads it. Keys
 * are lowercased on both paths, so lookups ignore case.
 */
package com.bea.console.utils;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanAttributeInfo;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ConsoleBeanInfo maps Console Properties to ConsolePropertyInfo so we can
 * cache console relavent meta-data off the MBean PropertyDescriptors.
 * 
 */
public class ConsoleBeanInfo {

    private static final Log LOG = LogFactory.getLog(ConsoleBeanInfo.class);
    /**
     * Keyed by the lowercased property name; a later property whose name differs only in case
     * replaces the earlier entry.
     */
    private Map<String, ConsolePropertyInfo> properties = new HashMap<String, ConsolePropertyInfo>();

    /**
     * Every attribute is cast to ModelMBeanAttributeInfo. Any failure, including a failed cast, is
     * logged and stops the loop, keeping only the attributes added before it; the object is still
     * constructed.
     */
    ConsoleBeanInfo(ObjectName on) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("new ConsoleBeanInfo for " + on);
        }
        try {
            MBeanAttributeInfo attrs[] = MBeanUtils.getModelMBeanInfo(on).getAttributes();
            if (attrs != null) {
                for (MBeanAttributeInfo attr : attrs) {
                    addProperty(attr.getName(), new ConsolePropertyInfo((ModelMBeanAttributeInfo) attr));
                }
            }
        }
        catch (Exception ex) {
            LOG.error(ex);
        }
    }

    /**
     * Introspector also reports inherited properties, including the class property from Object. An
     * IntrospectionException is logged and leaves the map empty.
     */
    ConsoleBeanInfo(Class clazz) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("new ConsoleBeanInfo for " + clazz);
        }
        try {
            BeanInfo bi = Introspector.getBeanInfo(clazz);
            PropertyDescriptor[] props = bi.getPropertyDescriptors();
            if (props != null) {
                for (PropertyDescriptor prop : props) {
                    addProperty(prop.getName(), new ConsolePropertyInfo(prop));
                }
            }
        }
        catch (IntrospectionException ex) {
            if (LOG.isErrorEnabled()) {
                LOG.error(ex);
            }
        }
    }

    /**
     * Returns null for an unknown name; "ListenPort" and "listenport" find the same entry, and a
     * null name throws NullPointerException from toLowerCase.
     */
    public ConsolePropertyInfo getPropertyInfo(String propertyName) {
        ConsolePropertyInfo rtn = properties.get(getRegisteredPropertyName(propertyName));
        if (LOG.isDebugEnabled()) {
            LOG.debug("getPropertyInfo exists=" + (rtn != null) + " " + propertyName);
        }
        return rtn;
    }

    private void addProperty(String propertyName, ConsolePropertyInfo propertyInfo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("  added property restart=" + propertyInfo.isRestart() + " redeploy=" 
                + propertyInfo.isRedeploy() + " encrypted=" + propertyInfo.isEncrypted() 
                + " nullable=" + propertyInfo.isNullable() + " " + propertyName);
        }
        properties.put(getRegisteredPropertyName(propertyName), propertyInfo);
    }

    // Property names are looked up case-insensitively.
    private String getRegisteredPropertyName(String propertyName) {
        return propertyName.toLowerCase();
    }
}
