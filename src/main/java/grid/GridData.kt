package grid

/** A grid's cells, row by row, as app.category.WebinarContentLambda kind 2 lays them out. */
data class GridData(val rows: List<List<GridCell>>) : java.io.Serializable

/** A cell of a grid: what the grid's content lambda draws in it (WebinarContentLambda hands it on untouched). */
interface GridCell
