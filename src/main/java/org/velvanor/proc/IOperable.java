package org.velvanor.proc;

/**
 * Esta interface puede ser implementada con el proposito de hacer uso de la estructura 
 * <code><b>Template Method</b></code> tratando de hacer m&aacute;s limpio nuestro codigo para que tenga los
 * pasos secuenciales de las operaciones que vamos a realizar.
 */
public interface IOperable<T> {
	/**
	 * Este m&eacute;todo es una operaci&oacute;n que no retorna ning&uacute;n valor.
	 */
	public void doSomething(T ... data);
	
	
	/**
	 * Este m&eacute;todo es colocado para aplicar el algoritmo siguiendo la estructura de <code><b>Template Method</b></code>
	 * y retorna datos como <code>T</code>, el tipo gen&eacute;rico que se declara al implementar la interface.
	 */
	public T doSomethingWithResult(T ... data);
}
