// Stand-in for the Firebase Realtime Database SDK (firebase-database): turns the app's values
// (maps, strings, numbers, booleans, POJOs, server values) into tree nodes and back.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    /** Keys that are 32-bit integers come first, in numeric order; then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.equals(y) ? a.compareTo(b) : Integer.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static Integer asInt(String key) {
        try {
            return key.matches("0|-?[1-9][0-9]{0,9}") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static Map<String, Object> single(String path, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(path, value);
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object node) {
        return (Map<String, Object>) node;
    }

    static Map<String, Object> children(Object node) {
        return node instanceof Map ? map(node) : Collections.emptyMap();
    }

    static Object at(Object node, String path) {
        for (String s : segments(path)) node = children(node).get(s);
        return node;
    }

    /** Nodes are non-empty TreeMaps; leaves are String, Boolean, Long or Double (whole doubles become Long). */
    static Object toTree(Object value, Object current) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            if (!(value instanceof Double || value instanceof Float)) return ((Number) value).longValue();
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
        }
        // A List takes the properties() path here. Its getters are all declared in java.*, so they
        // are skipped, the node comes out empty, and the list is written as null. The SDK instead
        // stores a list as children keyed 0, 1, 2 and so on.
        Map<?, ?> in = value instanceof Map ? (Map<?, ?>) value : properties(value);
        if (in.containsKey(".sv")) return serverValue(in.get(".sv"), current);
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : in.entrySet()) {
            String key = String.valueOf(e.getKey());
            Object child = toTree(e.getValue(), children(current).get(key));
            if (child != null) node.put(key, child);
        }
        return node.isEmpty() ? null : node;
    }

    private static Object serverValue(Object op, Object current) {
        // The time comes from this device's clock, whereas the SDK fills in the server's time.
        if ("timestamp".equals(op)) return System.currentTimeMillis();
        Object delta = toTree(map(op).get("increment"), null);
        if (!(current instanceof Number)) return delta;
        if (current instanceof Long && delta instanceof Long) return (Long) current + (Long) delta;
        return toTree(((Number) current).doubleValue() + ((Number) delta).doubleValue(), null);
    }

    /** A POJO's public fields and bean getters, by property name. */
    private static Map<String, Object> properties(Object pojo) {
        Map<String, Object> out = new HashMap<>();
        try {
            for (Field f : pojo.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers())) out.put(f.getName(), f.get(pojo));
            // Annotations such as @Exclude and @PropertyName are not looked at, so every getter
            // counts under its own name. The SDK honours them, in both directions.
            for (Method m : pojo.getClass().getMethods()) {
                String n = m.getName();
                int prefix = n.startsWith("get") ? 3 : n.startsWith("is") && m.getReturnType() == boolean.class ? 2 : 0;
                if (prefix == 0 || n.length() == prefix || m.getParameterCount() > 0 || Modifier.isStatic(m.getModifiers())
                        || m.getDeclaringClass().getName().matches("(java|android)\\..*")) continue;
                out.put(decapitalize(n.substring(prefix)), m.invoke(pojo));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + pojo.getClass().getName() + ": " + e);
        }
        return out;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /** What getValue() answers: maps as HashMaps, leaves as they are stored. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map(node).entrySet()) out.put(e.getKey(), toPlain(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> type) {
        if (node == null) return null;
        if (type == Object.class || Map.class.isAssignableFrom(type) && node instanceof Map) return (T) toPlain(node);
        if (type == String.class && node instanceof String) return (T) node;
        if ((type == Boolean.class || type == boolean.class) && node instanceof Boolean) return (T) node;
        if (node instanceof Number) {
            Number n = (Number) node;
            double d = n.doubleValue();
            if (type == Double.class || type == double.class) return (T) (Double) d;
            if (type == Float.class || type == float.class) return (T) (Float) n.floatValue();
            if ((type == Long.class || type == long.class) && d >= Long.MIN_VALUE && d <= Long.MAX_VALUE)
                return (T) (Long) n.longValue();
            if ((type == Integer.class || type == int.class) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE)
                return (T) (Integer) n.intValue();
        }
        if (!(node instanceof Map) || type.isPrimitive() || type.getName().startsWith("java."))
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + type.getName());
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            T pojo = c.newInstance();
            Map<String, Method> setters = new HashMap<>();
            for (Method m : type.getMethods())
                if (m.getName().length() > 3 && m.getName().startsWith("set") && m.getParameterCount() == 1)
                    setters.put(decapitalize(m.getName().substring(3)), m);
            for (Map.Entry<String, Object> e : map(node).entrySet()) {
                Method setter = setters.get(e.getKey());
                if (setter != null) {
                    Object v = convert(e.getValue(), setter.getParameterTypes()[0]);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(pojo, v);
                    continue;
                }
                Field f = field(type, e.getKey());
                if (f != null) {
                    Object v = convert(e.getValue(), f.getType());
                    if (v != null || !f.getType().isPrimitive()) f.set(pojo, v);
                }
            }
            return pojo;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize to " + type.getName() + ": " + e);
        }
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field f = type.getField(name);
            return Modifier.isStatic(f.getModifiers()) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
