// Stand-in for the Firestore SDK (not served here): the bean mapping of the in-memory store (objects to field maps and back, value order for queries).
package com.google.firebase.firestore;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored values are null, Boolean, Long, Double, String, Date, List and Map (plus pending
 * increments inside a write). Beans map through public getters (getX / isX) and public fields;
 * back through public setters and public fields, after a public or private no-arg constructor.
 * {@link Exclude} skips a property; {@link DocumentId} is not stored and is filled with the
 * document id; unknown fields are ignored.
 */
final class StandInMapper {
    private StandInMapper() {}

    // ---- object -> stored value

    static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof FieldValue) return o;
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
        if (o instanceof Float || o instanceof Double) return ((Number) o).doubleValue();
        if (o instanceof Character) return o.toString();
        // A Date stays a Date here, so getData() hands it back as Date; the SDK stores a Timestamp
        // and returns that from getData().
        if (o instanceof Date) return new Date(((Date) o).getTime());
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof DocumentReference) return o;
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) throw new IllegalArgumentException("Maps with non-string keys are not supported");
                out.put((String) e.getKey(), serialize(e.getValue()));
            }
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) o) out.add(serialize(item));
            return out;
        }
        if (o.getClass().isArray()) throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        Map<String, Object> out = new LinkedHashMap<>();
        // Names come only from getter and field names; Firestore's @PropertyName renaming is not
        // read in this stub.
        for (Map.Entry<String, AccessibleObject> p : readableProperties(o.getClass()).entrySet()) {
            try {
                AccessibleObject member = p.getValue();
                Object value = member instanceof Method ? ((Method) member).invoke(o) : ((Field) member).get(o);
                out.put(p.getKey(), serialize(value));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize object of class " + o.getClass().getName(), e);
            }
        }
        return out;
    }

    private static String propertyName(String memberName, String prefix) {
        char[] chars = memberName.substring(prefix.length()).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }

    private static String getterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.isBridge() || m.isSynthetic()
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) return null;
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return propertyName(n, "get");
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) return propertyName(n, "is");
        return null;
    }

    private static boolean isPropertyField(Field f) {
        int mod = f.getModifiers();
        return !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic();
    }

    private static Map<String, AccessibleObject> readableProperties(Class<?> c) {
        Map<String, AccessibleObject> props = new LinkedHashMap<>();
        for (Method m : c.getMethods()) {
            String name = getterName(m);
            if (name == null || m.isAnnotationPresent(Exclude.class) || m.isAnnotationPresent(DocumentId.class)) continue;
            props.put(name, m);
        }
        for (Field f : c.getFields()) {
            if (!isPropertyField(f) || f.isAnnotationPresent(Exclude.class) || f.isAnnotationPresent(DocumentId.class)) continue;
            props.putIfAbsent(f.getName(), f);
        }
        // an @Exclude / @DocumentId on a private field covers its getter too
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.isAnnotationPresent(Exclude.class) || f.isAnnotationPresent(DocumentId.class)) props.remove(f.getName());
            }
        }
        return props;
    }

    // ---- copies of stored values (snapshots must not share mutable state with the store)

    static Map<String, Object> copy(Map<String, Object> data) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) out.put(e.getKey(), copyValue(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object v) {
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof Map) return copy((Map<String, Object>) v);
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) v) out.add(copyValue(item));
            return out;
        }
        return v;
    }

    // ---- stored value -> object

    static <T> T deserialize(Map<String, Object> data, Class<T> type, String documentId) {
        T bean = newInstance(type);
        fill(bean, data);
        fillDocumentId(bean, documentId);
        return bean;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Failed to create " + type.getName(), e);
        }
    }

    private static void fill(Object bean, Map<String, Object> data) {
        Class<?> c = bean.getClass();
        Map<String, Method> setters = new HashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (n.startsWith("set") && n.length() > 3 && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                    && !m.isBridge() && !m.isAnnotationPresent(Exclude.class)) {
                setters.putIfAbsent(propertyName(n, "set"), m);
            }
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String name = e.getKey();
            try {
                Method setter = setters.get(name);
                if (setter != null) {
                    Object v = convert(e.getValue(), setter.getGenericParameterTypes()[0], name);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, v);
                    continue;
                }
                Field field = publicField(c, name);
                if (field != null) {
                    Object v = convert(e.getValue(), field.getGenericType(), name);
                    if (v != null || !field.getType().isPrimitive()) field.set(bean, v);
                }
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not deserialize field " + name + " of " + c.getName(), ex);
            }
        }
    }

    private static Field publicField(Class<?> c, String name) {
        try {
            Field f = c.getField(name);
            return isPropertyField(f) && !f.isAnnotationPresent(Exclude.class) && !Modifier.isFinal(f.getModifiers()) ? f : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static void fillDocumentId(Object bean, String id) {
        Class<?> c = bean.getClass();
        try {
            for (Method m : c.getMethods()) {
                if (!m.isAnnotationPresent(DocumentId.class)) continue;
                String name = getterName(m);
                if (name == null && m.getName().startsWith("set") && m.getParameterCount() == 1) {
                    m.invoke(bean, id);
                    continue;
                }
                if (name != null) setProperty(bean, name, id);
            }
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (f.isAnnotationPresent(DocumentId.class) && !Modifier.isStatic(f.getModifiers())) setProperty(bean, f.getName(), id);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not set the document id on " + c.getName(), e);
        }
    }

    private static void setProperty(Object bean, String name, String value) throws ReflectiveOperationException {
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == String.class
                    && (m.getName().equals(setterName) || (m.getName().startsWith("set") && propertyName(m.getName(), "set").equals(name)))) {
                m.invoke(bean, value);
                return;
            }
        }
        for (Class<?> k = bean.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                // A @DocumentId field of any type other than String is silently left unset here,
                // while Firestore also fills a DocumentReference field with the document's
                // reference.
                if (f.getType() != String.class) return;
                f.setAccessible(true);
                f.set(bean, value);
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
    }

    private static RuntimeException mismatch(Object value, Type type, String name) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getTypeName() + " (found in field '" + name + "')");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type, String name) {
        if (value == null) return null;
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
                if (!(value instanceof List)) throw mismatch(value, type, name);
                List<Object> out = new ArrayList<>();
                for (Object item : (List<?>) value) out.add(convert(item, args[0], name));
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) throw mismatch(value, type, name);
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), convert(e.getValue(), args[1], name));
                return out;
            }
            type = raw;
        }
        if (type instanceof GenericArrayType || !(type instanceof Class)) throw mismatch(value, type, name);
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return copyValue(value);
        if (c == int.class || c == Integer.class) {
            if (!(value instanceof Number)) throw mismatch(value, type, name);
            double d = ((Number) value).doubleValue();
            if (d < Integer.MIN_VALUE || d > Integer.MAX_VALUE) throw new RuntimeException("Numeric value out of 32-bit integer range in field '" + name + "'");
            return ((Number) value).intValue();
        }
        if (c == long.class || c == Long.class) {
            if (!(value instanceof Number)) throw mismatch(value, type, name);
            return ((Number) value).longValue();
        }
        if (c == double.class || c == Double.class) {
            if (!(value instanceof Number)) throw mismatch(value, type, name);
            return ((Number) value).doubleValue();
        }
        if (c == float.class || c == Float.class) {
            if (!(value instanceof Number)) throw mismatch(value, type, name);
            return ((Number) value).floatValue();
        }
        if (c == boolean.class || c == Boolean.class) {
            if (!(value instanceof Boolean)) throw mismatch(value, type, name);
            return value;
        }
        if (c == String.class) {
            if (!(value instanceof String)) throw mismatch(value, type, name);
            return value;
        }
        if (c == Date.class) {
            if (!(value instanceof Date)) throw mismatch(value, type, name);
            return new Date(((Date) value).getTime());
        }
        if (c.isEnum()) {
            if (!(value instanceof String)) throw mismatch(value, type, name);
            return Enum.valueOf((Class<Enum>) c, (String) value);
        }
        if (c == DocumentReference.class) {
            if (!(value instanceof DocumentReference)) throw mismatch(value, type, name);
            return value;
        }
        if (List.class.isAssignableFrom(c) || c == Collection.class) {
            if (!(value instanceof List)) throw mismatch(value, type, name);
            return copyValue(value);
        }
        if (Map.class.isAssignableFrom(c)) {
            if (!(value instanceof Map)) throw mismatch(value, type, name);
            return copyValue(value);
        }
        if (!(value instanceof Map)) throw mismatch(value, type, name);
        Object bean = newInstance(c);
        fill(bean, (Map<String, Object>) value);
        return bean;
    }

    // ---- value order used by filters and orderBy

    static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        int ta = typeOrder(a), tb = typeOrder(b);
        if (ta != tb) return Integer.compare(ta, tb);
        switch (ta) {
            case 0: return 0;
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare ranks NaN above every other number, whereas Firestore orders NaN
                // below all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Date) a).compareTo((Date) b);
            // This compares UTF-16 code units, so characters outside the Basic Multilingual Plane
            // can sort differently from Firestore's UTF-8 byte order.
            case 4: return ((String) a).compareTo((String) b);
            case 5: return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
            case 6: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compareValues(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            // Maps land here and get only an equality-then-hash-code order, unlike Firestore,
            // which orders maps key by key and then by value.
            default: return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
        }
    }
}
