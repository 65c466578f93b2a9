// Part of the Cloud Firestore stand-in (firebase-firestore, not served): turns app objects into stored
// values and back. Beans give their public fields and getX/isX getters; they get values back through
// setX setters or public fields. Whole numbers are stored as Long, others as Double.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BeanMapper {
    private BeanMapper() {
    }

    /** A document's fields from a Map or a bean. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        Object value = serialize(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data: a document must be a Map or a bean, not " + data.getClass().getName());
        }
        return (Map<String, Object>) value;
    }

    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof GeoPoint) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        // Short, Byte and BigDecimal also end up here as long, so a BigDecimal of 2.5 becomes 2.
        // The library throws for any number other than int, long, float and double.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), serialize(e.getValue()));
            }
            return out;
        }
        // Takes any Collection, a Set included, in its iteration order; the library accepts only
        // Lists.
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                out.add(serialize(item));
            }
            return out;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Arrays are not supported, use Lists instead");
        }
        // Every other class, Date included, is read as a bean of public fields and getters. The
        // library stores a Date as a Timestamp instead.
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    out.put(field.getName(), serialize(field.get(value)));
                }
            }
            for (Method getter : value.getClass().getMethods()) {
                String property = propertyOf(getter);
                if (property != null) {
                    getter.setAccessible(true);
                    out.put(property, serialize(getter.invoke(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + value.getClass().getName(), e);
        }
        return out;
    }

    /** The property a public getX()/isX() getter reads, or null for any other method. */
    private static String propertyOf(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = m.getName();
        Class<?> type = m.getReturnType();
        String rest;
        if (name.startsWith("get") && name.length() > 3 && type != void.class) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        // Lowers only the first letter, so getURL gives uRL here; the library lowers the whole
        // leading run of capitals and gives url.
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    /** A deep copy of a stored value, so readers cannot change the store. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(copy(item));
            }
            return out;
        }
        return value;
    }

    /** A new object of the given class (which needs a no-argument constructor) filled from stored fields. */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String key = e.getKey();
                Method setter = setterOf(type, key);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(object, convert(e.getValue(), setter.getGenericParameterTypes()[0], key));
                    continue;
                }
                Field field = fieldOf(type, key);
                if (field != null) {
                    field.set(object, convert(e.getValue(), field.getGenericType(), key));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
        return object;
    }

    private static Method setterOf(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Field fieldOf(Class<?> type, String property) {
        try {
            Field field = type.getField(property);
            int modifiers = field.getModifiers();
            return Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type target, String key) {
        Class<?> raw = target instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) target).getRawType()
                : target instanceof Class ? (Class<?>) target : Object.class;
        if (value == null) {
            if (raw.isPrimitive()) {
                throw new RuntimeException("Could not deserialize: null for primitive field '" + key + "'");
            }
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Out-of-range values wrap here: a stored 3000000000 read into an int gives
            // -1294967296, where the library throws.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
        }
        if ((raw == boolean.class || raw == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (raw.isInstance(value)) {
            return copy(value);
        }
        if (raw.isEnum() && value instanceof String) {
            return Enum.valueOf((Class<Enum>) raw, (String) value);
        }
        if (value instanceof Map && !raw.isInterface() && !raw.isPrimitive()) {
            return toObject((Map<String, Object>) value, raw);
        }
        throw new RuntimeException("Could not deserialize: a " + value.getClass().getName()
                + " cannot go into field '" + key + "' of type " + raw.getName());
    }
}
