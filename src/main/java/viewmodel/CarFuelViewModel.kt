package viewmodel

typealias CarFuelViewModel = q8.CarFuelViewModel
