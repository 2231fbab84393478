package grid

/** One cell of a grid, holding an int. */
class GridCell(var value: Int)
