package unnamed;

/**
 * Holds eighteen HolderKey handles and three TypedHolder slots, all built from one
 * ComponentFactory. Each handle comes from LazyFactory.create over a LazyInitializer that carries
 * a distinct index from 0 to 17, the tag 2, the factory and this bundle. The context is stored
 * first, so initializers that receive this can already read it, while any field assigned later is
 * still null until the constructor returns.
 */
public final class ResolverBundle {
  public final HolderKey lazyOne;
  public final HolderKey lazyTwo;
  public final HolderKey lazyThree;
  
  public final TypedHolder holderE;
  
  public final TypedHolder holderF;
  
  public final TypedHolder holderG;
  
  public final HolderKey lazyEight;
  public final HolderKey lazyNine;
  public final HolderKey lazyTen;
  public final HolderKey lazyEleven;
  public final HolderKey lazyFour;
  public final HolderKey lazyThirteen;
  public final HolderKey lazyFourteen;
  public final HolderKey lazyTwelve;
  public final HolderKey lazyFifteen;
  public final HolderKey lazySeventeen;
  public final HolderKey lazySixteen;
  public final HolderKey lazyZero;
  public final ResultChannel context;
  
  public ResolverBundle(ComponentFactory factory, ResultChannel context) {
    this.context = context;
    this.lazyOne = LazyFactory.create(new LazyInitializer(2, 2, factory, this));
    this.lazyTwo = LazyFactory.create(new LazyInitializer(1, 2, factory, this));
    this.lazyThree = LazyFactory.create(new LazyInitializer(4, 2, factory, this));
    // The three holders are created with index 19 and no delegate, so the handle fields built
    // between here and their setDelegate calls can already refer to them.
    this.holderE = new TypedHolder(19, false);
    this.holderF = new TypedHolder(19, false);
    this.holderG = new TypedHolder(19, false);
    this.lazyEight = LazyFactory.create(new LazyInitializer(9, 2, factory, this));
    // Holders G, F and E get the handles for indices 8, 7 and 3; these handles are held only by
    // the holders, not by fields.
    TypedHolder.setDelegate(this.holderG, LazyFactory.create(new LazyInitializer(8, 2, factory, this)));
    TypedHolder.setDelegate(this.holderF, LazyFactory.create(new LazyInitializer(7, 2, factory, this)));
    this.lazyNine = LazyFactory.create(new LazyInitializer(10, 2, factory, this));
    this.lazyTen = LazyFactory.create(new LazyInitializer(11, 2, factory, this));
    this.lazyEleven = LazyFactory.create(new LazyInitializer(6, 2, factory, this));
    this.lazyFour = LazyFactory.create(new LazyInitializer(5, 2, factory, this));
    TypedHolder.setDelegate(this.holderE, LazyFactory.create(new LazyInitializer(3, 2, factory, this)));
    this.lazyThirteen = LazyFactory.create(new LazyInitializer(13, 2, factory, this));
    this.lazyFourteen = LazyFactory.create(new LazyInitializer(14, 2, factory, this));
    this.lazyTwelve = LazyFactory.create(new LazyInitializer(12, 2, factory, this));
    this.lazyFifteen = LazyFactory.create(new LazyInitializer(15, 2, factory, this));
    this.lazySeventeen = LazyFactory.create(new LazyInitializer(17, 2, factory, this));
    this.lazySixteen = LazyFactory.create(new LazyInitializer(16, 2, factory, this));
    // Index 0 is built last, after every other field is set.
    this.lazyZero = LazyFactory.create(new LazyInitializer(0, 2, factory, this));
  }
}
