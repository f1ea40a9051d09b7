package hierarchy.view;

import app.geom.Insets2D;
import app.graph.ui.BasicNodeLayout;
import app.graph.ui.EditHandler;
import app.graph.ui.GraphContext;
import app.graph.ui.NodeLabel;
import app.graph.ui.NodeLayout;
import app.io.VersionMismatchException;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * A node layout that represents group nodes.
 */
public class GroupNodeRealizer extends BasicNodeLayout implements GroupNodeSettings {

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE VARIABLES
  ///////////////////////////////////////////////////////////////////////////

  private boolean autoLayout = true;
  /**
   * When true, the bounds are forced to the minimum width and height.
   */
  private boolean collapsed;
  private boolean dirty;

  /**
   * Collapsing raises these minimums to at least the label size. Expanding overwrites them with
   * the current width and height.
   */
  private double minWidth = 100.0;
  private double minHeight = 80.0;

  private double labelInsetTop;
  private double labelInsetLeft;
  private double labelInsetBottom;
  private double labelInsetRight;

  private double nodeInsetTop = 15.0;
  private double nodeInsetLeft = 15.0;
  private double nodeInsetBottom = 15.0;
  private double nodeInsetRight = 15.0;

  /**
   * Set while the group layouter runs so that re-entrant setBounds calls return at once.
   */
  private boolean updatingBounds;

  private NodeLayoutHandler layoutCache;

  ///////////////////////////////////////////////////////////////////////////
  //  INSTANCE CONSTRUCTOR
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Constructs an empty group node realizer.
   */
  public GroupNodeRealizer() {
    super();
    setAutoLayout( true );
  }

  /**
   * Constructs a group node realizer to look like the specified one.
   *
   * @param nl the realizer prototype.
   */
  public GroupNodeRealizer( final NodeLayout nl ) {
    super( nl );
    if ( nl instanceof GroupNodeRealizer ) {
      copyFrom( ( GroupNodeRealizer ) nl );
    }
  }

  /**
   * Copies the data from the specified realizer.
   * For group realizers this will also copy the label insets, the node insets,
   * the minimum size, the collapsed state and the auto layout flag.
   *
   * @param pr the realizer prototype.
   */
  protected void copyFrom( final BasicNodeLayout pr ) {
    // Auto layout is turned off while copying. It stays off unless the prototype is a
    // GroupNodeRealizer whose flag is copied last.
    setAutoLayout( false );
    super.copyFrom( pr );
    if ( pr instanceof GroupNodeRealizer ) {
      final GroupNodeRealizer prototype = ( GroupNodeRealizer ) pr;
      setLabelInsets( prototype.getLabelInsets() );
      setNodeInsets( prototype.getNodeInsets() );
      setMinWidth( prototype.getMinWidth() );
      setMinHeight( prototype.getMinHeight() );
      setCollapsed( prototype.isCollapsed() );
      setAutoLayout( prototype.isAutoLayout() );
    }
  }

  /**
   * Creates and returns a map of the default implementations used for group nodes,
   * keyed by the classes they are registered for.
   *
   * @return a newly created map.
   */
  public static Map createDefaultMap() {
    // One MinimumSizeHandler is shared by the three renderer keys and one RegionConstraints by the
    // four handler keys. Classes are resolved once and cached in static fields.
    final Map m = getDefaultFactory().newConfigMap();
    final EditHandler edit = new EditHandler();
    final RegionConstraints constraints = new RegionConstraints( edit );
    final MinimumSizeHandler minSizeRenderer = new MinimumSizeHandler();

    m.put( ( rendererClassA == null ? rendererClassA = classForName( "Q.P.P.o" ) : rendererClassA ), minSizeRenderer );
    m.put( ( rendererClassB == null ? rendererClassB = classForName( "Q.P.b6" ) : rendererClassB ), minSizeRenderer );
    m.put( ( rendererClassC == null ? rendererClassC = classForName( "Q.P.ty" ) : rendererClassC ), minSizeRenderer );

    m.put( ( handlerClassA == null ? handlerClassA = classForName( "Q.P.OJ" ) : handlerClassA ), constraints );
    m.put( ( handlerClassB == null ? handlerClassB = classForName( "Q.P.R7" ) : handlerClassB ), constraints );
    m.put( ( handlerClassC == null ? handlerClassC = classForName( "Q.P.Sj" ) : handlerClassC ), constraints );
    m.put( ( handlerClassD == null ? handlerClassD = classForName( "Q.P.bC" ) : handlerClassD ), constraints );

    return m;
  }


  ///////////////////////////////////////////////////////////////////////////
  //  METHOD IMPLEMENTATIONS
  ///////////////////////////////////////////////////////////////////////////

  public void setBounds( final Rectangle2D bounds ) {
    // guards against re-entrant calls triggered by the group layouter
    if ( updatingBounds ) {
      return;
    }

    // Marks the realizer dirty and runs the layouter before the bounds themselves are applied.
    if ( graphContext.groupLayouter != null ) {
      setDirty( true );
      try {
        updatingBounds = true;
        // invoke the layout algorithm
        graphContext.groupLayouter.layoutGroup( this );
      } finally {
        updatingBounds = false;
      }
    }

    super.setBounds( bounds );
  }

  /**
   * Returns whether automatic layout is enabled for this group node.
   *
   * @return <code>true</code> if automatic layout is enabled, otherwise <code>false</code>.
   * @see #setAutoLayout
   */
  public boolean isAutoLayout() {
    return autoLayout;
  }

  /**
   * Specifies whether or not automatic layout is enabled for this group node.
   *
   * @param autoLayout <code>true</code> to enable automatic layout, otherwise <code>false</code>.
   */
  public void setAutoLayout( final boolean autoLayout ) {
    this.autoLayout = autoLayout;
  }

  /**
   * Returns if this group node is collapsed.
   *
   * @return <code>true</code> if this group node is collapsed, otherwise <code>false</code>.
   */
  public boolean isCollapsed() {
    return collapsed;
  }

  /**
   * Returns if this group realizer is in the dirty state.
   *
   * @return true if this realizer is dirty; false, otherwise.
   */
  public boolean isDirty() {
    return dirty;
  }

  /**
   * Marks this realizer dirty.
   *
   * @param dirty provide true to mark this realizer dirty; false, otherwise.
   */
  public void setDirty( final boolean dirty ) {
    this.dirty = dirty;
  }

  /**
   * Returns the minimum width.
   *
   * @return the minimum width.
   */
  public double getMinWidth() {
    return minWidth;
  }

  /**
   * Sets the minimum width.
   *
   * @param minWidth the width to set.
   */
  public void setMinWidth( final double minWidth ) {
    this.minWidth = minWidth;
  }

  /**
   * Returns the minimum height.
   *
   * @return the minimum height.
   */
  public double getMinHeight() {
    return minHeight;
  }

  /**
   * Sets the minimum height.
   *
   * @param minHeight the minimum height.
   */
  public void setMinHeight( final double minHeight ) {
    this.minHeight = minHeight;
  }

  public NodeLayout createCopy( final NodeLayout original ) {
    return new GroupNodeRealizer( original );
  }

  /**
   * Changes the collapsed flag.
   *
   * @param collapsed <code>true</code> if
   *                  the corresponding node shall be collapsed; <code>false</code> otherwise.
   */
  public void setCollapsed( final boolean collapsed ) {
    // Only a real change of state updates sizes, sets dirty and fires boundsChanged.
    if ( this.collapsed != collapsed ) {
      this.collapsed = collapsed;
      if ( collapsed ) {
        final NodeLabel label = getLabel();
        if ( label != null ) {
          final double w = label.getSize().getWidth();
          final double h = label.getSize().getHeight();
          if ( minWidth < w ) {
            minWidth = w;
          }
          if ( minHeight < h ) {
            minHeight = h;
          }
        }
        // The collapsed frame keeps the current x and y and uses the possibly enlarged minimum
        // size. Example: minWidth 100 with a label 120 wide gives a frame 120 wide.
        super.setFrame( x, y, minWidth, minHeight );
      } else {
        // The size at expansion time becomes the new minimum.
        minWidth = width;
        minHeight = height;
      }
      setDirty( true );
      boundsChanged();
    }
  }

  public Rectangle2D.Double getBoundingBox() {
    // The layout is recomputed lazily on the first bounding box request after a change.
    if ( isDirty() && graphContext.groupLayouter != null ) {
      graphContext.groupLayouter.layoutGroup( this );
      boundsChanged();
    }
    return super.getBoundingBox();
  }

  public Insets2D getLabelInsets() {
    // Insets2D takes top, bottom, left, right in that order, not top, left, bottom, right.
    return new Insets2D( labelInsetTop, labelInsetBottom, labelInsetLeft, labelInsetRight );
  }

  public Insets2D getNodeInsets() {
    return new Insets2D( nodeInsetTop, nodeInsetBottom, nodeInsetLeft, nodeInsetRight );
  }

  /**
   * Convenience factory method to create the default strategy.
   *
   * @return the default strategy implementation.
   */
  public static GroupStrategy createDefaultStrategy() {
    return new DefaultGroupStrategy();
  }

  /**
   * The handler is cached only while a group layouter exists; without one the cache is dropped.
   */
  public NodeBoundsProvider getBoundsProvider() {
    if ( graphContext.groupLayouter != null ) {
      if ( layoutCache == null ) {
        layoutCache = new NodeLayoutHandler( this );
      }
      return layoutCache;
    }
    layoutCache = null;
    return super.getBoundsProvider();
  }

  /**
   * Sets the current margin values that describe the space between area used by the
   * children of this node and the node border.
   *
   * @param insets the new node insets.
   */
  public void setNodeInsets( final Insets insets ) {
    setNodeInsets( new Insets2D( insets ) );
  }

  /**
   * Sets the current margin values that describe the space between area used by the
   * children of this node and the node border.
   *
   * @param insets the new node insets.
   */
  public void setNodeInsets( final Insets2D insets ) {
    // Each change of insets triggers an immediate relayout when a layouter is present.
    nodeInsetLeft = insets.left;
    nodeInsetTop = insets.top;
    nodeInsetBottom = insets.bottom;
    nodeInsetRight = insets.right;

    if ( graphContext.groupLayouter != null ) {
      graphContext.groupLayouter.layoutGroup( this );
    }
  }

  /**
   * Sets the label insets of this group node.
   *
   * @param insets the new label insets.
   */
  public void setLabelInsets( final Insets insets ) {
    setLabelInsets( new Insets2D( insets ) );
  }

  /**
   * Sets the label insets of this group node.
   *
   * @param insets the new label insets.
   */
  public void setLabelInsets( final Insets2D insets ) {
    labelInsetTop = insets.top;
    labelInsetLeft = insets.left;
    labelInsetRight = insets.right;
    labelInsetBottom = insets.bottom;
    if ( graphContext.groupLayouter != null ) {
      graphContext.groupLayouter.layoutGroup( this );
    }
  }

  /**
   * Reconstructs the realizer from an object stream.
   *
   * @param in the stream to read.
   * @throws IOException            in case of an I/O error during reading.
   * @throws ClassNotFoundException in case of an unknown class on reading.
   */
  public void read( final ObjectInputStream in ) throws IOException, ClassNotFoundException {
    try {
      // Only version 0 is understood. The field order must match write exactly.
      final byte version = in.readByte();
      switch ( version ) {
      case 0:
        super.read( in );

        autoLayout = in.readBoolean();
        minHeight = in.readDouble();
        minWidth = in.readDouble();

        labelInsetLeft = in.readDouble();
        labelInsetBottom = in.readDouble();
        labelInsetTop = in.readDouble();
        labelInsetRight = in.readDouble();

        nodeInsetLeft = in.readDouble();
        nodeInsetBottom = in.readDouble();
        nodeInsetTop = in.readDouble();
        nodeInsetRight = in.readDouble();

        collapsed = in.readBoolean();
        break;
      default:
        throw new VersionMismatchException();
      }
    } catch ( IOException ioex ) {
      throw ioex;
    }
  }

  /**
   * Serializes this instance to the specified stream.
   *
   * @param out the stream to write.
   * @throws IOException in case of an I/O error during writing.
   */
  public void write( final ObjectOutputStream out ) throws IOException {
    // Version byte 0. Any change to the field order below needs a new version and a matching case
    // in read.
    out.writeByte( 0 );
    super.write( out );

    out.writeBoolean( autoLayout );
    out.writeDouble( minHeight );
    out.writeDouble( minWidth );

    out.writeDouble( labelInsetLeft );
    out.writeDouble( labelInsetBottom );
    out.writeDouble( labelInsetTop );
    out.writeDouble( labelInsetRight );

    out.writeDouble( nodeInsetLeft );
    out.writeDouble( nodeInsetBottom );
    out.writeDouble( nodeInsetTop );
    out.writeDouble( nodeInsetRight );

    out.writeBoolean( collapsed );
  }

  ///////////////////////////////////////////////////////////////////////////
  //  CLASS LITERAL CACHE
  ///////////////////////////////////////////////////////////////////////////


  static Class rendererClassA;
  static Class rendererClassB;
  static Class rendererClassC;
  static Class handlerClassA;
  static Class handlerClassB;
  static Class handlerClassC;
  static Class handlerClassD;

  ///////////////////////////////////////////////////////////////////////////
  //  STATIC HELPERS
  ///////////////////////////////////////////////////////////////////////////

  static Class classForName( final String s ) {
    try {
      return Class.forName( s );
    }
    catch ( ClassNotFoundException e ) {
      // A missing class becomes an Error, so createDefaultMap fails hard instead of returning a
      // partial map.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  static boolean peekAutoLayout( final GroupNodeRealizer gnr ) {
    return gnr.autoLayout;
  }

  static GraphContext peekGraph( final GroupNodeRealizer gnr ) {
    return gnr.graphContext;
  }

  static double setLabelInsetRight( final GroupNodeRealizer gnr, final double d ) {
    gnr.labelInsetRight = d;
    return d;
  }

  static double peekBoundsX( final GroupNodeRealizer gnr ) {
    return gnr.x;
  }

  static double peekBoundsWidth( final GroupNodeRealizer gnr ) {
    return gnr.width;
  }

  static double peekBoundsXOffset( final GroupNodeRealizer gnr ) {
    return gnr.x;
  }

  static double peekBoundsWidthOffset( final GroupNodeRealizer gnr ) {
    return gnr.width;
  }

  static double setLabelInsetTop( final GroupNodeRealizer gnr, final double d ) {
    gnr.labelInsetTop = d;
    return d;
  }

  static double peekBoundsY( final GroupNodeRealizer gnr ) {
    return gnr.y;
  }

  static double peekBoundsYOffset( final GroupNodeRealizer gnr ) {
    return gnr.y;
  }

  static double setLabelInsetLeft( final GroupNodeRealizer gnr, final double d ) {
    gnr.labelInsetLeft = d;
    return d;
  }

  static double peekBoundsYAlt( final GroupNodeRealizer gnr ) {
    return gnr.y;
  }

  static double peekBoundsHeight( final GroupNodeRealizer gnr ) {
    return gnr.height;
  }

  static double peekBoundsHeightAlt( final GroupNodeRealizer gnr ) {
    return gnr.height;
  }

  static double peekBoundsHeightOffset( final GroupNodeRealizer gnr ) {
    return gnr.height;
  }

  static double setLabelInsetBottom( final GroupNodeRealizer gnr, final double d ) {
    gnr.labelInsetBottom = d;
    return d;
  }

  static double peekBoundsXShadow( final GroupNodeRealizer gnr ) {
    return gnr.x;
  }

  static double peekBoundsXAlt( final GroupNodeRealizer gnr ) {
    return gnr.x;
  }

  static boolean setAutoLayoutValue( final GroupNodeRealizer gnr, final boolean b ) {
    gnr.autoLayout = b;
    return b;
  }

  static GraphContext peekGraphAlt( final GroupNodeRealizer gnr ) {
    return gnr.graphContext;
  }

  static GraphContext peekGraphShadow( final GroupNodeRealizer gnr ) {
    return gnr.graphContext;
  }

}
