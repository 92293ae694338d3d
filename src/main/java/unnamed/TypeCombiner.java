/*
 * Reduces a list of types to one type. Union types are flattened into their alternatives and
 * nullability is folded across every entry. When the result is not-null, each type is made
 * not-null. After de-duplication, a single survivor is returned directly. Otherwise subsumed types
 * are removed, integer-literal heads are combined by intersection, and the code falls back to a
 * builtin-scope filter and then a union. Attributes are intersected over the original inputs and
 * applied to the result.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TypeCombiner {
  public static final TypeCombiner INSTANCE = new TypeCombiner();
  
  // Drops every element for which another, different element satisfies the relation.
  public static ArrayList removeSubsumed(AbstractCollection collection, Relation isSubsumed) {
    // Works on a copy, so the caller's collection is untouched.
    ArrayList result = new ArrayList(collection);
    Iterator iterator = result.iterator();
    // Each candidate is checked only against survivors; if two elements subsume each other, the
    // first is dropped and the second is kept.
    while(iterator.hasNext()) {
      ValueType candidate = (ValueType) iterator.next();
      if(result.isEmpty()) {
        continue;
      }
      for(ValueType other : (ArrayList<ValueType>) result) {
        // Comparison is by identity, so equal but distinct instances can remove each other.
        if(other != candidate) {
          if((Boolean) isSubsumed.apply(other, candidate)) {
            iterator.remove();
            break;
          }
        }
      }
    }
    return result;
  }
  
  public final ValueType reduce(ArrayList types) {
    types.size();
    ArrayList typesList = new ArrayList();
    Iterator typeIterator = types.iterator();
    
    // Union types are flattened into their alternatives.
    while(typeIterator.hasNext()) {
      TypeRef vType = (ValueType) typeIterator.next();
      if(vType.getConstructor() instanceof UnionType) {
        Iterable alternatives = vType.getConstructor().getAlternatives();
        ArrayList expanded = new ArrayList(IterableCopies.sizeOrDefault(alternatives));
        // Each alternative is wrapped and keeps the union's nullable mark, so a nullable union of
        // A and B yields nullable A and nullable B.
        for(TypeRef alternative : (Iterable<TypeRef>) alternatives) {
          ValueType wrapped = TypeWrapper.wrap(alternative);
          if(vType.isMarkedNullable()) {
            wrapped = wrapped.withSimpleNullability(true);
          }
          expanded.add(wrapped);
        }
        typesList.addAll(expanded);
        continue;
      }
      typesList.add(vType);
    }
    
    // Fold order follows the flattened list, starting from START.
    NullabilityState nullability = NullabilityState.START;
    for(Delegate type : (ArrayList<Delegate>) typesList) {
      nullability = nullability.combine(type);
    }
    
    LinkedHashSet distinctTypes = new LinkedHashSet();
    for(ValueType type : (ArrayList<ValueType>) typesList) {
      if(nullability == NullabilityState.NOT_NULL) {
        if(type instanceof ResolvedType) {
          ResolvedType resolved = (ResolvedType) type;
          // Rebuilds a ResolvedType with its final flag set to true before the not-null
          // conversion.
          type = new ResolvedType(resolved.declaration, resolved.captured, resolved.delegate, resolved.attributes, resolved.markedNullable, true);
        }
        // Tries toNotNull, then NonNullFactory, and only then plain withSimpleNullability(false).
        ValueType notNull = NullabilityAdjuster.toNotNull(type, false);
        if(notNull == null) {
          notNull = NonNullFactory.create(type);
          if(notNull == null) {
            type = type.withSimpleNullability(false);
          } else {
            type = notNull;
          }
        } else {
          type = notNull;
        }
      }
      // LinkedHashSet drops duplicates while keeping first-seen order.
      distinctTypes.add(type);
    }
    
    // Attributes come from the original, unflattened inputs; an empty input throws below.
    ArrayList attributesList = new ArrayList(IterableCopies.sizeOrDefault(types));
    for(ValueType type : (ArrayList<ValueType>) types) {
      attributesList.add(type.getAttributes());
    }
    Iterator attributesIterator = attributesList.iterator();
    if(!attributesIterator.hasNext()) {
      throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }
    // Only attribute values present and equal in every type are kept.
    Object accum = attributesIterator.next();
    ValueType value = null;
    while(attributesIterator.hasNext()) {
      Attributes next = (Attributes) attributesIterator.next();
      Attributes sum = (Attributes) accum;
      accum = sum;
      NumericAttribute registry = Attributes.REGISTRY;
      if(sum.isEmpty() && next.isEmpty()) {
        continue;
      }
      ArrayList common = new ArrayList();
      Collection indices = registry.map.values();
      for(Number number : (Collection<Number>) indices) {
        int index = number.intValue();
        AttributeValue left = (AttributeValue) sum.entries.get(index);
        AttributeValue right = (AttributeValue) next.entries.get(index);
        // A value survives only when it is non-null on both sides and equal; a null left always
        // discards it.
        if(left == null) {
          if(right == null || !Intrinsics.areEqual(left, right)) {
            right = null;
          }
        } else {
          if(!Intrinsics.areEqual(right, left)) {
            left = null;
          }
          right = left;
        }
        if(right != null) {
          common.add(right);
        }
      }
      // Each step narrows the running attributes, so after three inputs only values shared by all
      // three remain.
      accum = NumericAttribute.merge(common);
    }
    Attributes attributes = (Attributes) accum;
    
    if(distinctTypes.size() == 1) {
      value = (ValueType) CollectionOps.single(distinctTypes);
    } else {
      // Removes types that another distinct type subsumes under this combiner's comparator.
      ArrayList filtered = removeSubsumed(distinctTypes, new TypeComparator(this, 2, 0));
      filtered.isEmpty();
      CombineMode mode = CombineMode.INTERSECTION_TYPE;
      if(!filtered.isEmpty()) {
        Iterator filteredIterator = filtered.iterator();
        if(!filteredIterator.hasNext()) {
          throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object combined = filteredIterator.next();
        while(filteredIterator.hasNext()) {
          TypeRef nextType = (ValueType) filteredIterator.next();
          ValueType current = (ValueType) combined;
          combined = current;
          // Once combined becomes null it stays null for the remaining types.
          if(combined != null && nextType != null) {
            Constructor head = current.getConstructor();
            Constructor nextHead = nextType.getConstructor();
            boolean isLiteral = head instanceof LiteralTypeHead;
            // Two literal heads merge into one literal type whose possible set is the
            // intersection, since mode is always INTERSECTION_TYPE here.
            if(isLiteral && nextHead instanceof LiteralTypeHead) {
              Set possible = ((LiteralTypeHead) head).possibleTypes;
              Set nextPossible = ((LiteralTypeHead) nextHead).possibleTypes;
              Set merged;
              switch(mode) {
                case COMMON_SUPER_TYPE:
                  merged = CollectionsKt.union(possible, nextPossible);
                  break;
                case INTERSECTION_TYPE:
                  merged = CollectionsKt.toMutableSet(possible);
                  CollectionsKt.retainAll(merged, nextPossible);
                  break;
                default:
                  Errors.unreachable();
                  return null;
              }
              LiteralTypeHead literalHead = new LiteralTypeHead(merged);
              Attributes empty = Attributes.EMPTY;
              combined = TypeFactory.createSimpleType(ErrorScopes.create(ScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type"), empty,
                  literalHead, CollectionsKt.emptyList(), false);
              continue;
            }
            if(isLiteral) {
              // A literal whose possible set contains the next type collapses to that type; the
              // reverse case keeps the current type.
              if(((LiteralTypeHead) head).possibleTypes.contains(nextType)) {
                combined = nextType;
                continue;
              }
            } else if(nextHead instanceof LiteralTypeHead && ((LiteralTypeHead) nextHead).possibleTypes.contains(combined)) {
              continue;
            }
          }
          // Any other pairing has no literal merge and yields null.
          combined = null;
        }
        value = (ValueType) combined;
      }
      if(value == null) {
        Defaults.DEFAULT_IMPL.getClass();
        BuiltinScope builtinScope = BuiltinHolder.scope;
        ArrayList remaining = removeSubsumed(filtered, new TypeComparator(builtinScope, 2, 1));
        remaining.isEmpty();
        // With fewer than two survivors the single one is used; otherwise the union is built from
        // all distinct types, not only the survivors.
        value = remaining.size() < 2 ? (ValueType) CollectionOps.single(remaining) : new UnionType(distinctTypes).build();
      }
    }
    return value.replaceAttributes(attributes);
  }
}
