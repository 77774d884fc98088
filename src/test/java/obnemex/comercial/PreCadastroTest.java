package obnemex.comercial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Client pre-registration and the client search overlay, from main's button. */
@RunWith(RobolectricTestRunner.class)
public class PreCadastroTest {
	digitacaocliente d;

	/** Starts the app with three pre-registrations, three clients and payment terms, and opens Cadastro de Clientes. */
	void open() throws Exception {
		Host.startApp();
		main._vsql.ExecNonQuery("INSERT INTO cliente_pre (id, nome, cidade, status, tipoPessoa, cnpj, condicaoPagto, cep, telefone, email) VALUES (1, 'ALFA', 'SAO PAULO', 'E', 'J', '', '', '', '', ''), (2, 'BETA', 'CURITIBA', 'L', 'F', '12345678901', '002', '80010010', '(41)3333-4444', ''), (3, 'GAMA', 'RECIFE', 'I', 'J', '', '', '', '', '')");
		main._vsql.ExecNonQuery("INSERT INTO condicao_pagamento VALUES ('001', 'A VISTA', 'L'), ('002', '30 DIAS', 'L'), ('003', 'BLOQUEADA', 'B')");
		main._vsql.ExecNonQuery("INSERT INTO cliente (idCliente, cnpj, nome, nomeLogradouro, bairro, cep, cidade, estado, codigoMunicipio, telefone, email, tipoPessoa) VALUES ('101', '11222333000144', 'MERCADO AZUL', 'RUA A', 'CENTRO', '01001000', 'SAO PAULO', 'SP', '3550308', '(11)1234-5678', 'AZUL@X.COM', 'J'), ('102', '55666777000188', 'PADARIA SOL', 'RUA B', 'BATEL', '80010010', 'CURITIBA', 'PR', '4106902', '(41)2222-3333', '', 'J'), ('203', '98765432100', 'JOSE AZULAO', 'RUA C', 'BOA VISTA', '30130010', 'BELO HORIZONTE', 'MG', '3106200', '(31)91234-5678', '', 'F')");
		Host.click(Host.find("Cadastro de Clientes"));
		d = (digitacaocliente) Host.current;
	}

	static String screen() {
		return Host.screen(Host.current.getWindow().getDecorView()).replaceAll("(?m)^\\w+: ", "");
	}

	static void acao(int id) throws Exception {
		Host.click(Host.current.getWindow().getDecorView().findViewWithTag(id));
	}

	static String rows() {
		return main._vsql.ExecQuerySingleResult("SELECT group_concat(nome || '/' || status, ' ') FROM (SELECT * FROM cliente_pre ORDER BY nome)");
	}

	/** Fills the form: CNPJ/CPF, Razão Social, Nome Fantasia, CEP, Endereço, Município, Cidade, Bairro, UF, Telefone, E-mail. */
	void fill(String... v) {
		EditText[] f = { d._veditcgc.getObject(), d._veditnome.getObject(), d._veditnomefantasia.getObject(), d._veditcep.getObject(), d._veditendereco.getObject(), d._veditcodmunicipio.getObject(), d._veditcidade.getObject(), d._veditbairro.getObject(), d._vedituf.getObject(), d._vedittelefone.getObject(), d._veditemail.getObject() };
		for (int i = 0; i < v.length; i++)
			f[i].setText(v[i]);
	}

	static String message() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** Answers the next modal dialog with its button. */
	static void answer(int button) {
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	@Test
	public void gridOfPreRegistrations() throws Exception {
		open();
		String s = screen();
		assertTrue(s, s.contains("Nome\nCidade\nStatus\nALFA\nSAO PAULO\nEnviado\nBETA\nCURITIBA\nA Enviar\nGAMA\nRECIFE\nImportado"));
		assertEquals("Cadastrar Cliente", d.getTitle());
		for (int id : new int[] { main._id_action_home, main._id_action_novo, main._id_action_altera, main._id_action_exclui })
			assertTrue(d.findViewById(android.R.id.content).findViewWithTag(id).isShown());
		assertFalse(d.findViewById(android.R.id.content).findViewWithTag(main._id_action_salva).isShown());
	}

	@Test
	public void tapSelectsRow() throws Exception {
		open();
		Host.click(Host.find("CURITIBA"));
		assertEquals(1, main._selectedrow);
		assertEquals("BETA", d._vcursor.GetString("Nome"));
		Host.click(Host.find("GAMA"));
		assertEquals(2, main._selectedrow);
		assertEquals("Importado", d._vcursor.GetString("Status"));
	}

	@Test
	public void novoOpensForm() throws Exception {
		open();
		acao(main._id_action_novo);
		String s = screen();
		assertTrue(s, s.contains("Tipo Cadastro\n1-Cadastro\nPessoa\nJ-Jurídica\nCNPJ*\nRazão Social*\nNome Fantasia*\nCond.Pagto.\nA VISTA\nCEP*\nEndereço*\nCódigo Municipio*\nCidade*\nBairro*\nUF*\nTipo Telefone\nFixo\nTelefone*\nE-mail"));
		assertFalse(s.contains("BETA"));
		assertTrue(Host.current.getWindow().getDecorView().findViewWithTag(main._id_action_salva).isShown());
		assertFalse(Host.current.getWindow().getDecorView().findViewWithTag(main._id_action_novo).isShown());
	}

	@Test
	public void saveInsertsRowToSend() throws Exception {
		open();
		acao(main._id_action_novo);
		d._vlistcpagto.getObject().setSelection(1);
		fill("12345678000190", "Loja Nova", "Nova", "01001000", "Rua Um", "3550308", "Sao Paulo", "Se", "sp", "1133334444", "loja@nova.com");
		assertEquals("12.345.678/0001-90", d._veditcgc.getText());
		assertEquals("(11)3333-4444", d._vedittelefone.getText());
		acao(main._id_action_salva);
		assertEquals("0|1|J|LOJA NOVA|NOVA|12345678000190|01001000|RUA UM|3550308|SAO PAULO|SE|SP|(11)3333-4444|LOJA@NOVA.COM|002|L", main._vsql.ExecQuerySingleResult("SELECT codigoCliente || '|' || tipoCadastro || '|' || tipoPessoa || '|' || nome || '|' || nomeFantasia || '|' || cnpj || '|' || cep || '|' || endereco || '|' || codigoMunicipio || '|' || cidade || '|' || bairro || '|' || estado || '|' || telefone || '|' || email || '|' || condicaoPagto || '|' || status FROM cliente_pre WHERE id > 3"));
		String s = screen();
		assertTrue(s, s.contains("LOJA NOVA\nSAO PAULO\nA Enviar"));
		assertTrue(Host.current.getWindow().getDecorView().findViewWithTag(main._id_action_novo).isShown());
	}

	/** Each check stops the save with its message, in order. */
	@Test
	public void saveChecks() throws Exception {
		open();
		acao(main._id_action_novo);
		String[][] cases = {
				{ "Este cliente já consta na base de dados da Obnemex!", "11222333000144" },
				{ "Informe Razão Social", "12345678000190", " " },
				{ "Raz. Social possui caracteres especiais inválidos", "12345678000190", "São Jorge" },
				{ "Informe Nome Fantasia", "12345678000190", "Loja", "" },
				{ "Nome Fantasia possui caracteres especiais inválidos", "12345678000190", "Loja", "Loja-1" },
				{ "Informe Cgc", "", "Loja", "Loja" },
				{ "CGC Inválido", "1234567", "Loja", "Loja" },
				{ "Informe CEP", "12345678000190", "Loja", "Loja", "" },
				{ "Formato do CEP Inválido!", "12345678000190", "Loja", "Loja", "01001-000" },
				{ "Informe Endereço", "12345678000190", "Loja", "Loja", "01001000", "" },
				{ "Endereço possui caracteres especiais inválidos", "12345678000190", "Loja", "Loja", "01001000", "Rua 1, 2" },
				{ "Informe Código do Municipio", "12345678000190", "Loja", "Loja", "01001000", "Rua", "" },
				{ "Informe Código do Municipio Correto (7 dígitos)", "12345678000190", "Loja", "Loja", "01001000", "Rua", "355030" },
				{ "Informe Cidade", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "" },
				{ "Cidade possui caracteres especiais inválidos", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "São Paulo" },
				{ "Informe Bairro", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "Sao Paulo", "" },
				{ "Bairro possui caracteres especiais inválidos", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "Sao Paulo", "Sé" },
				{ "Informe UF", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "Sao Paulo", "Se", "" },
				{ "UF com formato inválido", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "Sao Paulo", "Se", "S1" },
				{ "Informe Telefone", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "Sao Paulo", "Se", "SP", "" },
				{ "Telefone Inválido", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "Sao Paulo", "Se", "SP", "113333" },
				{ "E-mail Inválido", "12345678000190", "Loja", "Loja", "01001000", "Rua", "3550308", "Sao Paulo", "Se", "SP", "1133334444", "loja@" } };
		for (String[] c : cases) {
			fill(java.util.Arrays.copyOfRange(c, 1, c.length));
			acao(main._id_action_salva);
			assertEquals(c[0], message());
		}
		assertEquals("3", main._vsql.ExecQuerySingleResult("SELECT count(*) FROM cliente_pre"));
		assertTrue(Host.current.getWindow().getDecorView().findViewWithTag(main._id_action_salva).isShown());
	}

	@Test
	public void alteraLoadsAndReplacesRow() throws Exception {
		open();
		acao(main._id_action_novo);
		d._vlisttipotelefone.getObject().setSelection(1);
		Host.follow();
		acao(main._id_action_cancela);
		Host.click(Host.find("BETA"));
		acao(main._id_action_altera);
		assertEquals("F-Física", d._vlistpessoa.getSelectedItem());
		assertEquals("123.456.789-01", d._veditcgc.getText());
		assertEquals("30 DIAS", d._vlistcpagto.getSelectedItem());
		assertEquals("80010010", d._veditcep.getText());
		assertEquals("(41)3333-4444", d._vedittelefone.getText());
		fill("12345678901", "Beta Nova", "Beta", "80010010", "Praca Tiradentes", "4106902", "Curitiba", "Centro", "PR", "4133334444");
		acao(main._id_action_salva);
		assertEquals("ALFA/E BETA NOVA/L GAMA/I", rows());
		for (String locked : new String[] { "ALFA", "GAMA" }) {
			Host.click(Host.find(locked));
			acao(main._id_action_altera);
			assertEquals("Registro já enviado, impossivel alterar", ShadowToast.getTextOfLatestToast());
			assertNotNull(Host.find(locked));
		}
	}

	@Test
	public void excluiAsksFirst() throws Exception {
		open();
		Host.click(Host.find("BETA"));
		answer(AlertDialog.BUTTON_NEUTRAL);
		acao(main._id_action_exclui);
		assertEquals("Deseja realmente excluir o registro ?", message());
		assertEquals("ALFA/E BETA/L GAMA/I", rows());
		answer(AlertDialog.BUTTON_POSITIVE);
		acao(main._id_action_exclui);
		assertEquals("ALFA/E GAMA/I", rows());
		assertNull(Host.find("BETA"));
		Host.click(Host.find("GAMA"));
		acao(main._id_action_exclui);
		assertEquals("Registro já enviado, impossivel alterar", ShadowToast.getTextOfLatestToast());
		assertEquals("ALFA/E GAMA/I", rows());
	}

	@Test
	public void cancelaAndHome() throws Exception {
		open();
		acao(main._id_action_novo);
		fill("12345678000190", "Loja", "Loja");
		acao(main._id_action_cancela);
		assertEquals("ALFA/E BETA/L GAMA/I", rows());
		assertTrue(screen().contains("BETA\nCURITIBA\nA Enviar"));
		assertNull(Host.find("Razão Social*"));
		acao(main._id_action_home);
		assertTrue(d.isFinishing());
	}

	@Test
	public void pessoaAndPhoneTypeSwitchMasks() throws Exception {
		open();
		acao(main._id_action_novo);
		d._vlistpessoa.getObject().setSelection(1);
		Host.follow();
		assertNotNull(Host.find("CPF*"));
		fill("12345678901");
		assertEquals("123.456.789-01", d._veditcgc.getText());
		d._vlistpessoa.getObject().setSelection(0);
		Host.follow();
		assertNotNull(Host.find("CNPJ*"));
		assertEquals("12.345.678/901", d._veditcgc.getText());
		fill("", "", "", "", "", "", "", "", "", "11987654321");
		assertEquals("(11)9876-5432", d._vedittelefone.getText());
		d._vlisttipotelefone.getObject().setSelection(1);
		Host.follow();
		assertEquals("", d._vedittelefone.getText());
		fill("", "", "", "", "", "", "", "", "", "11987654321");
		assertEquals("(11)98765-4321", d._vedittelefone.getText());
	}

	@Test
	public void cepLookup() throws Exception {
		Host.startServer();
		open();
		acao(main._id_action_novo);
		String[][] ceps = { { "80010010", "Praça Tiradentes", "Centro", "Curitiba", "PR", "4106902" }, { "99999999", "", "", "", "", "" }, { "30130010", "Praça Sete de Setembro", "Centro", "Belo Horizonte", "MG", "3106200" }, { "30190020", "Rua do Ferro", "Barro Preto", "Belo Horizonte", "MG", "3106200" } };
		for (String[] c : ceps) {
			d._veditcep.getObject().requestFocus();
			fill("", "", "", c[0]);
			d._veditnome.getObject().requestFocus();
			assertEquals("...", d._veditendereco.getText());
			Host.until(() -> !d._veditendereco.getText().equals("...") || !d._veditcidade.getText().equals("..."));
			assertEquals(c[1] + "|" + c[2] + "|" + c[3] + "|" + c[4] + "|" + c[5], d._veditendereco.getText() + "|" + d._veditbairro.getText() + "|" + d._veditcidade.getText() + "|" + d._vedituf.getText() + "|" + d._veditcodmunicipio.getText());
		}
		assertEquals("CEP inválido.", message());
	}

	/** Opens a type 2 form (client search) with the given text in the search box. */
	void tipo2(String pesquisa) throws Exception {
		open();
		acao(main._id_action_novo);
		d._vlisttipocadastro.getObject().setSelection(1);
		Host.follow();
		d._veditpesquisa.getObject().setText(pesquisa);
	}

	/** The image button placed right after the given view in the form. */
	View after(View v) {
		android.view.ViewGroup p = (android.view.ViewGroup) v.getParent();
		return p.getChildAt(p.indexOfChild(v) + 1);
	}

	static String list(ListView l) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < l.getCount(); i++)
			sb.append(l.getAdapter().getView(i, null, l) instanceof TextView t ? t.getText() + ";" : "");
		return sb.toString();
	}

	@Test
	public void tipoCadastroAddsClientSearch() throws Exception {
		tipo2("AZU");
		String s = screen();
		assertTrue(s, s.contains("Tipo Cadastro\n2-Alteração / Inclusão de Filial\nPessoa\nJ-Jurídica\nCódigo Cliente\nAZU\n-1--Selecione\nCNPJ*"));
		acao(main._id_action_salva);
		assertEquals("Informe Código do Cliente", message());
		d._vlistcliente.getObject().setSelection(d._vlistcliente.IndexOf("102-PADARIA SOL"));
		Host.follow();
		assertEquals("PADARIA SOL|55.666.777/0001-88|80010010|RUA B|4106902|CURITIBA|BATEL|PR|(41)2222-3333", d._veditnome.getText() + "|" + d._veditcgc.getText() + "|" + d._veditcep.getText() + "|" + d._veditendereco.getText() + "|" + d._veditcodmunicipio.getText() + "|" + d._veditcidade.getText() + "|" + d._veditbairro.getText() + "|" + d._vedituf.getText() + "|" + d._vedittelefone.getText());
		Host.click(after(d._veditpesquisa.getObject()));
		assertEquals("", d._veditpesquisa.getText());
		assertEquals("-1--Selecione", d._vlistcliente.getSelectedItem());
		d._vlisttipocadastro.getObject().setSelection(0);
		Host.follow();
		assertNull(Host.find("Código Cliente"));
	}

	@Test
	public void overlayListsClientsOfTheText() throws Exception {
		tipo2("AZUL");
		Host.click(after(d._vlistcliente.getObject()));
		assertTrue(d._xlistclientes._xvisivel);
		assertEquals("Digite a Descrição", d._xlistclientes._xeditclientes.getObject().getHint());
		assertEquals("203 - JOSE AZULAO;101 - MERCADO AZUL;", list(d._xlistclientes._xlistclientes.getObject()));
		d._xlistclientes._hide();
		d._veditpesquisa.getObject().setText("");
		Host.click(after(d._vlistcliente.getObject()));
		assertEquals("203 - JOSE AZULAO;101 - MERCADO AZUL;102 - PADARIA SOL;", list(d._xlistclientes._xlistclientes.getObject()));
	}

	@Test
	public void typingFiltersFromFourCharacters() throws Exception {
		tipo2("");
		Host.click(after(d._vlistcliente.getObject()));
		EditText e = d._xlistclientes._xeditclientes.getObject();
		ListView l = d._xlistclientes._xlistclientes.getObject();
		String[][] steps = { { "sol", "203 - JOSE AZULAO;101 - MERCADO AZUL;102 - PADARIA SOL;" }, { "azul", "203 - JOSE AZULAO;101 - MERCADO AZUL;" }, { "azula", "203 - JOSE AZULAO;" }, { "10", "101 - MERCADO AZUL;102 - PADARIA SOL;" }, { "1020", "" } };
		for (String[] st : steps) {
			e.setText(st[0]);
			assertEquals(st[0], st[1], list(l));
		}
	}

	/** The tapped client is picked, not 2031, whose code begins with the tapped 203 and whose name sorts first. */
	@Test
	public void tapPicksClientAndFillsForm() throws Exception {
		tipo2("AZUL");
		main._vsql.ExecNonQuery("INSERT INTO cliente (idCliente, nome, cidade, estado, tipoPessoa) VALUES ('2031', 'ARMAZEM AZUL', 'RECIFE', 'PE', 'J')");
		d._vlisttipocadastro.getObject().setSelection(0);
		Host.follow();
		d._vlisttipocadastro.getObject().setSelection(1);
		Host.follow();
		Host.click(after(d._vlistcliente.getObject()));
		ListView l = d._xlistclientes._xlistclientes.getObject();
		assertEquals("2031 - ARMAZEM AZUL;203 - JOSE AZULAO;101 - MERCADO AZUL;102 - PADARIA SOL;", list(l));
		l.performItemClick(null, 1, 1);
		Host.follow();
		assertFalse(d._xlistclientes._xvisivel);
		assertFalse(d._xlistclientes._xpanelclientes.getVisible());
		assertEquals("203", d._veditpesquisa.getText());
		assertEquals("203-JOSE AZULAO", d._vlistcliente.getSelectedItem());
		assertEquals("JOSE AZULAO|F-Física|BELO HORIZONTE|MG", d._veditnome.getText() + "|" + d._vlistpessoa.getSelectedItem() + "|" + d._veditcidade.getText() + "|" + d._vedituf.getText());
	}
}
