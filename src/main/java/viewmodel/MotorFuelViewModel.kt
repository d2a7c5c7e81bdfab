package viewmodel

typealias MotorFuelViewModel = q8.MotorFuelViewModel
