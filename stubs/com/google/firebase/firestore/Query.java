// Stand-in for the Firestore SDK (not served here): Query over one collection of the in-memory store (equality and range filters, orderBy, get, snapshot listeners).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    /**
     * Only these three comparisons exist here, while the real Query also offers whereGreaterThan,
     * whereLessThanOrEqualTo, whereIn and others.
     */
    private enum Op { EQUAL, GREATER_OR_EQUAL, LESS }

    private static final class Filter {
        final String field;
        final Op op;
        final Object value;

        Filter(String field, Op op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
    }

    private Query with(Filter filter) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(filter);
        return new Query(firestore, collectionPath, f, orders);
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
        return with(new Filter(field, Op.EQUAL, StandInMapper.serialize(value)));
    }

    @NonNull
    public Query whereGreaterThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, Op.GREATER_OR_EQUAL, StandInMapper.serialize(value)));
    }

    @NonNull
    public Query whereLessThan(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, Op.LESS, StandInMapper.serialize(value)));
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, o);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        // No index is needed here, while the real backend fails a query that lacks a required
        // composite index with FAILED_PRECONDITION.
        List<QueryDocumentSnapshot> docs = firestore.store.run(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < docs.size(); i++) changes.add(new DocumentChange(docs.get(i), DocumentChange.Type.ADDED, -1, i));
        return firestore.store.succeed(new QuerySnapshot(this, docs, changes));
    }

    /** The listener hears first of all documents (ADDED), then of each change, on the main thread. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return firestore.store.listen(this, listener);
    }

    // ---- evaluation (used by the store)

    /** Orders used for sorting: the explicit ones, else the range field; a document lacking one is left out. */
    private List<Order> effectiveOrders() {
        if (!orders.isEmpty()) return orders;
        for (Filter f : filters) {
            if (f.op != Op.EQUAL) return Collections.singletonList(new Order(f.field, Direction.ASCENDING));
        }
        return Collections.emptyList();
    }

    boolean matches(Map<String, Object> data) {
        for (Filter f : filters) {
            // A dotted field name is matched here as one literal key, while the real SDK reads it
            // as a path into nested fields.
            if (!data.containsKey(f.field)) return false;
            Object v = data.get(f.field);
            switch (f.op) {
                case EQUAL:
                    if (StandInMapper.compareValues(v, f.value) != 0) return false;
                    break;
                case GREATER_OR_EQUAL:
                    if (StandInMapper.typeOrder(v) != StandInMapper.typeOrder(f.value) || StandInMapper.compareValues(v, f.value) < 0) return false;
                    break;
                case LESS:
                    if (StandInMapper.typeOrder(v) != StandInMapper.typeOrder(f.value) || StandInMapper.compareValues(v, f.value) >= 0) return false;
                    break;
            }
        }
        for (Order o : effectiveOrders()) {
            if (!data.containsKey(o.field)) return false;
        }
        return true;
    }

    Comparator<DocumentSnapshot> comparator() {
        List<Order> effective = effectiveOrders();
        Direction last = effective.isEmpty() ? Direction.ASCENDING : effective.get(effective.size() - 1).direction;
        return (a, b) -> {
            for (Order o : effective) {
                int c = StandInMapper.compareValues(a.data.get(o.field), b.data.get(o.field));
                if (c != 0) return o.direction == Direction.ASCENDING ? c : -c;
            }
            int c = a.path.compareTo(b.path);
            return last == Direction.ASCENDING ? c : -c;
        };
    }
}
