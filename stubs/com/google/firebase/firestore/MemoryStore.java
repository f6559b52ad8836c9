// Stand-in for the Firestore SDK (not served here): the in-memory document store behind FirebaseFirestore (writes, queries, snapshot listeners).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** Documents are kept by full path; every callback is posted to the main thread. */
final class MemoryStore {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseFirestore firestore;
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;

    MemoryStore(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    // ---- paths and ids

    private static String[] segments(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        if (trimmed.isEmpty() || trimmed.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not be empty or contain '//'.");
        }
        return trimmed.split("/");
    }

    static String collectionPath(String path) {
        String[] s = segments(path);
        if (s.length % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + s.length);
        }
        return String.join("/", s);
    }

    static String documentPath(String path) {
        String[] s = segments(path);
        if (s.length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + s.length);
        }
        return String.join("/", s);
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String parentPath(String documentPath) {
        return documentPath.substring(0, documentPath.lastIndexOf('/'));
    }

    static String autoId() {
        StringBuilder b = new StringBuilder(20);
        for (int i = 0; i < 20; i++) b.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return b.toString();
    }

    // ---- main thread

    synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    <T> Task<T> succeed(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setResult(result));
        return source.getTask();
    }

    <T> Task<T> fail(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setException(e));
        return source.getTask();
    }

    // ---- writes

    static final class Write {
        final String path;
        final Map<String, Object> data; // null for a delete
        final boolean merge;            // set(..., merge()) or update
        final boolean mustExist;        // update

        Write(String path, Map<String, Object> data, boolean merge, boolean mustExist) {
            this.path = path;
            this.data = data;
            this.merge = merge;
            this.mustExist = mustExist;
        }
    }

    static Write set(String path, Object data, boolean merge) {
        if (data == null) throw new IllegalArgumentException("Provided data must not be null.");
        Object map = StandInMapper.serialize(data);
        if (!(map instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was " + data.getClass().getName());
        @SuppressWarnings("unchecked") Map<String, Object> fields = (Map<String, Object>) map;
        return new Write(path, fields, merge, false);
    }

    static Write update(String path, String field, Object value, Object[] moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, StandInMapper.serialize(value));
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            Object name = moreFieldsAndValues[i];
            if (!(name instanceof String)) throw new IllegalArgumentException("Excepted field name at argument position " + (i + 2) + " but got " + name + " in call to update.");
            fields.put((String) name, StandInMapper.serialize(moreFieldsAndValues[i + 1]));
        }
        // With merge true, a map value is merged into a stored map field, while the real update
        // replaces that field's whole map.
        return new Write(path, fields, true, true);
    }

    static Write delete(String path) {
        return new Write(path, null, false, false);
    }

    /** Applies all writes or none; then tells the listeners whose results changed. */
    Task<Void> commit(List<Write> writes) {
        synchronized (this) {
            for (Write w : writes) {
                if (w.mustExist && !documents.containsKey(w.path) && !createdEarlier(writes, w)) {
                    return fail(new FirebaseFirestoreException("No document to update: " + w.path, FirebaseFirestoreException.Code.NOT_FOUND));
                }
            }
            for (Write w : writes) apply(w);
            for (Registration r : new ArrayList<>(registrations)) r.refresh();
        }
        // The task succeeds as soon as the writes are applied in memory, while a real write task
        // completes only when the backend has committed the write.
        return succeed(null);
    }

    private static boolean createdEarlier(List<Write> writes, Write target) {
        for (Write w : writes) {
            if (w == target) return false;
            if (w.path.equals(target.path) && w.data != null && !w.mustExist) return true;
        }
        return false;
    }

    private void apply(Write w) {
        if (w.data == null) {
            documents.remove(w.path);
            return;
        }
        Map<String, Object> previous = documents.get(w.path);
        Map<String, Object> next = new LinkedHashMap<>();
        if (w.merge && previous != null) next.putAll(previous);
        for (Map.Entry<String, Object> e : w.data.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue.Increment) {
                value = ((FieldValue.Increment) value).applyTo(previous == null ? null : previous.get(e.getKey()));
            } else if (w.merge && value instanceof Map && next.get(e.getKey()) instanceof Map) {
                value = mergeMaps(castMap(next.get(e.getKey())), castMap(value));
            }
            next.put(e.getKey(), value);
        }
        documents.put(w.path, next);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> mergeMaps(Map<String, Object> base, Map<String, Object> changes) {
        Map<String, Object> out = new LinkedHashMap<>(base);
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue.Increment) value = ((FieldValue.Increment) value).applyTo(base.get(e.getKey()));
            else if (value instanceof Map && out.get(e.getKey()) instanceof Map) value = mergeMaps(castMap(out.get(e.getKey())), castMap(value));
            out.put(e.getKey(), value);
        }
        return out;
    }

    // ---- reads

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(firestore, path, data == null ? null : StandInMapper.copy(data));
    }

    synchronized List<QueryDocumentSnapshot> run(Query query) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            if (path.lastIndexOf('/') != query.collectionPath.length() || !path.startsWith(query.collectionPath + "/")) continue;
            if (query.matches(e.getValue())) {
                result.add(new QueryDocumentSnapshot(firestore, path, StandInMapper.copy(e.getValue())));
            }
        }
        result.sort(query.comparator());
        return result;
    }

    // ---- snapshot listeners

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        List<QueryDocumentSnapshot> docs = run(query);
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < docs.size(); i++) changes.add(new DocumentChange(docs.get(i), DocumentChange.Type.ADDED, -1, i));
        r.last = docs;
        r.deliver(new QuerySnapshot(query, docs, changes));
        return r;
    }

    final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        List<QueryDocumentSnapshot> last;
        volatile boolean active = true;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Called under the store lock after each commit. */
        void refresh() {
            List<QueryDocumentSnapshot> now = run(query);
            List<DocumentChange> changes = diff(last, now, query.comparator());
            last = now;
            if (!changes.isEmpty()) deliver(new QuerySnapshot(query, now, changes));
        }

        void deliver(QuerySnapshot snapshot) {
            post(() -> {
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (MemoryStore.this) {
                registrations.remove(this);
            }
        }
    }

    /**
     * Changes in the order removed, added, modified (each in query order); indexes are counted on
     * the list as it stands after the changes before it.
     */
    private static List<DocumentChange> diff(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after,
                                             Comparator<DocumentSnapshot> order) {
        Map<String, QueryDocumentSnapshot> oldByPath = new HashMap<>();
        for (QueryDocumentSnapshot d : before) oldByPath.put(d.path, d);
        Map<String, QueryDocumentSnapshot> newByPath = new HashMap<>();
        for (QueryDocumentSnapshot d : after) newByPath.put(d.path, d);

        List<QueryDocumentSnapshot> removed = new ArrayList<>();
        for (QueryDocumentSnapshot d : before) if (!newByPath.containsKey(d.path)) removed.add(d);
        List<QueryDocumentSnapshot> added = new ArrayList<>();
        List<QueryDocumentSnapshot> modified = new ArrayList<>();
        for (QueryDocumentSnapshot d : after) {
            QueryDocumentSnapshot old = oldByPath.get(d.path);
            if (old == null) added.add(d);
            else if (!Objects.equals(old.data, d.data)) modified.add(d);
        }

        List<QueryDocumentSnapshot> working = new ArrayList<>(before);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : removed) {
            int oldIndex = indexOf(working, d.path);
            working.remove(oldIndex);
            changes.add(new DocumentChange(d, DocumentChange.Type.REMOVED, oldIndex, -1));
        }
        for (QueryDocumentSnapshot d : added) {
            int newIndex = insert(working, d, order);
            changes.add(new DocumentChange(d, DocumentChange.Type.ADDED, -1, newIndex));
        }
        for (QueryDocumentSnapshot d : modified) {
            int oldIndex = indexOf(working, d.path);
            working.remove(oldIndex);
            int newIndex = insert(working, d, order);
            changes.add(new DocumentChange(d, DocumentChange.Type.MODIFIED, oldIndex, newIndex));
        }
        return changes;
    }

    private static int indexOf(List<QueryDocumentSnapshot> list, String path) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).path.equals(path)) return i;
        return -1;
    }

    private static int insert(List<QueryDocumentSnapshot> list, QueryDocumentSnapshot d, Comparator<DocumentSnapshot> order) {
        int i = 0;
        while (i < list.size() && order.compare(list.get(i), d) < 0) i++;
        list.add(i, d);
        return i;
    }
}
