/*
 * Selector that works on nodes and forwards graph access and node and edge conversions to one
 * GraphMapping built from a view graph, a canvas and a model graph. setGraph runs the base setter
 * first and then has the mapping install its handlers.
 */
package app.graph.ui;

abstract class AbstractSelector extends Selector {

    AbstractSelector(Graph view, app.graph.util.Canvas canvas, Graph model) {
		super(Selector.NODE);
        this.helper = new GraphMapping(view, canvas,
				model);
	}

	public Graph getGraph() {
		return this.helper.graph;
	}

    public Graph getDisplayGraph() {
		return this.helper.displayGraph;
	}

    public runtime.reflection.Node toModelNode(runtime.reflection.Node node) {
		return this.helper.toModelNode(node);
	}

    public runtime.reflection.Node toViewNode(runtime.reflection.Node node) {
		return this.helper.toViewNode(node);
	}

    public runtime.reflection.Edge toModelEdge(runtime.reflection.Edge edge) {
		return this.helper.toModelEdge(edge);
	}

    public runtime.reflection.Edge toViewEdge(runtime.reflection.Edge edge) {
		return this.helper.toViewEdge(edge);
	}
	
    /**
     * The base setter runs first, so installHandlers sees the new graph.
     */
    void setGraph(Graph graph) {
		super.setGraph(graph);
		this.helper.installHandlers();
	}
	
	final GraphMapping helper;

}
