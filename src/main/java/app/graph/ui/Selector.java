/*
 * Graph tool that holds a set of selected elements of one kind, nodes or edges, chosen at
 * construction. Node methods act only on a node selector and edge methods only on an edge
 * selector. Otherwise they leave the set alone, answer false or return an empty iterator. Added
 * elements must belong to the tool's current graph, and single-selection mode clears the set
 * before each add. A handler is made on first install and then added to or removed from the graph.
 */
package app.graph.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class Selector extends GraphTool {

	public static final byte NODE = (byte) 1;
	public static final byte EDGE = (byte) 2;
    public byte getType() {
		return type;
	}

    public boolean isSingleSelection() {
		return singleSelection;
	}

    public void setSingleSelection(boolean select) {
		singleSelection = select;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

    /**
     * Any byte other than NODE or EDGE throws IllegalArgumentException.
     */
    protected Selector(byte type) {
		switch (type) {
		case NODE:
		case EDGE:
			this.type = type;
			if (NodeLayout.alternate) {
				break;
			}
			// The capacity starts at 100 and changes only through setCapacity.
			this.capacity = 100;
			this.selected = new HashSet();
            return;
		default:
			break;
		}
		throw new IllegalArgumentException("Unsupported type: " + type);
	}

    public void addEdge(runtime.reflection.Edge edge) {
		if (EDGE != this.type) {
			return;
		}
		// Null and foreign edges are told apart so the message names the cause. Membership means
		// the edge's graph is the same object as this tool's getGraph().
		if(edge == null || edge.getGraph() != this.getGraph()) {
			if(edge == null) {
				throw new IllegalArgumentException("null");
			} else {
				throw new IllegalArgumentException("edge not in model graph");
			}
		}
		// Clearing before the add means that even re-adding the element already selected leaves
		// exactly one entry.
		if(this.singleSelection) {
			this.selected.clear();
		}
		this.selected.add(edge);
	}

    public void removeEdge(runtime.reflection.Edge edge) {
		if (EDGE == this.type) {
			this.selected.remove(edge);
		}
	}

    public boolean containsEdge(runtime.reflection.Edge edge) {
		if(EDGE != this.type) {
			return false;
		}
		if(this.selected.contains(edge)) {
			return true;
        }

		return false;
	}

	public void clearEdges() {
		if (EDGE == this.type) {
			this.selected.clear();
		}
	}

    /**
     * The iterator runs over an unmodifiable view of the live set. Its remove throws
     * UnsupportedOperationException, and changing the selection while iterating makes the HashSet
     * iterator fail fast.
     */
    public Iterator edgeIterator() {
		if (EDGE == this.type) {
			return Collections.unmodifiableCollection(this.selected)
					.iterator();
		}
		return Collections.EMPTY_LIST.iterator();
	}

    public void addNode(runtime.reflection.Node node) {
		if(NODE != this.type) {
			return;
		}
		if(node == null || node.getGraph() != this.getGraph()) {
			if(node == null) {
				throw new IllegalArgumentException("null");
			} else {
				throw new IllegalArgumentException("node not in model graph");
			}
		}
		if(this.singleSelection) {
			this.selected.clear();
		}
		this.selected.add(node);
	}

    public void removeNode(runtime.reflection.Node node) {
		if (NODE == this.type) {
			this.selected.remove(node);
		}
	}

    public boolean containsNode(runtime.reflection.Node node) {
		if(NODE != this.type) {
			return false;
		}
		if(this.selected.contains(node)) {
			return true;
        }

		return false;
	}

	public void clearNodes() {
		if (NODE == this.type) {
			this.selected.clear();
		}
	}

    public Iterator nodeIterator() {
		if (NODE == this.type) {
			return Collections.unmodifiableCollection(this.selected)
					.iterator();
		}
		return Collections.EMPTY_LIST.iterator();
	}

	/**
	 * The handler is created only while the field is null and is reused afterwards, so each call
	 * passes that same handler to addHandler.
	 */
	public void installHandler() {
		if (this.handler == null) {
			this.handler = this.createHandler();
		}
		this.getGraph().addHandler(this.handler);
	}

	/**
	 * Removes the handler from the graph, if one has been created.
	 * This method does nothing otherwise.
	 * @see #installHandler()
	 */
	public void uninstallHandler() {
		// The field keeps the handler after removal, so a later installHandler adds the same
		// object back.
		if (this.handler != null) {
			this.getGraph().removeHandler(this.handler);
		}
	}

    public Decorator createDecorator() {
		return new SelectionDecorator(this);
	}

	/**
	 * Subclasses override this to supply a different handler for installHandler to add.
	 */
	protected GraphHandler createHandler() {
		return new SelectionTimerListener(this);
	}

    GraphHandler handler;
	final byte type;
	boolean singleSelection;
	int capacity;
	final Set selected;

}
